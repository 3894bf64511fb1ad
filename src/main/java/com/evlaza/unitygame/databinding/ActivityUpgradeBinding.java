/*
 * Abstract data-binding class for activity_upgrade that exposes the prompt's views as final
 * fields, along with a bindable UpgradeViewModel. UpgradeActivity reads these fields directly to
 * set texts, hide buttons and attach click streams. The static factories use DataBindingUtil's
 * default component and end in inflateInternal or bind with the fixed layout id.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.match3.R;
import com.evlaza.unitygame.controller.upgrade.viewmodel.UpgradeViewModel;

public abstract class ActivityUpgradeBinding extends ViewDataBinding {

    @NonNull
    public final TextView appSize;

    @NonNull
    public final LinearLayout buttonLayout;

    /**
     * Declared as a plain View because the activity only hides it, next to the later button.
     */
    @NonNull
    public final View divider;

    /**
     * Shown by UpgradeActivity only after it finds an already downloaded APK.
     */
    @NonNull
    public final TextView hasDownload;

    @NonNull
    public final ImageView header;

    /**
     * Closes the prompt when clicked; UpgradeActivity hides it for forced updates and in install
     * mode.
     */
    @NonNull
    public final TextView later;

    /**
     * A click here closes the prompt unless force_update is set.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * Starts the upgrade flow; its text changes to the install label once a download exists.
     */
    @NonNull
    public final TextView upgrade;

    @NonNull
    public final TextView version;

    /**
     * Receives the version notes after their literal backslash-n pairs become line breaks.
     */
    @NonNull
    public final TextView versionInfo;

    @Bindable
    protected UpgradeViewModel mViewmodel;

    /**
     * A concrete subclass resolves all eleven views and passes them in, and this constructor only
     * stores them.
     */
    protected ActivityUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appSize, LinearLayout buttonLayout, View divider, TextView hasDownload, ImageView header, TextView later, RelativeLayout rootView, TextView title, TextView upgrade, TextView version, TextView versionInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appSize = appSize;
        this.buttonLayout = buttonLayout;
        this.divider = divider;
        this.hasDownload = hasDownload;
        this.header = header;
        this.later = later;
        this.rootView = rootView;
        this.title = title;
        this.upgrade = upgrade;
        this.version = version;
        this.versionInfo = versionInfo;
    }

    /**
     * Implemented by the concrete subclass, which stores the view model in mViewmodel.
     */
    public abstract void setViewmodel(@Nullable UpgradeViewModel viewmodel);

    @Nullable
    public UpgradeViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpgradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so these factories produce this binding only for
        // activity_upgrade.
        return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view has to come from activity_upgrade.
        return (ActivityUpgradeBinding)bind(component, view, R.layout.activity_upgrade);
    }
}
