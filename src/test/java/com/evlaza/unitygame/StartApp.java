/*
 * Runs the whole start-up once and prints the results instead of asserting them. The server is
 * started and AppConfig.baseUrl is pointed at it before the activity exists. The launcher activity
 * is then built, and the code polls until the view model's mLuckyPlay turns true. Next it plays
 * the engine's start callback and prints the game view, the banner count, the bonus block, the
 * login fragment and every message UnityPlayer recorded.
 */
package com.evlaza.unitygame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.evlaza.match3.R;
import com.evlaza.server.GameServer;
import com.evlaza.unitygame.app.config.AppConfig;
import com.evlaza.unitygame.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.unitygame.controller.unity_match_game.fragment.LoginFragment;
import com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the game server's stand-in, then the app from its launcher
 * intent under Robolectric, as a phone would, and prints what the game screen shows and what
 * Unity was sent. Not a test: surefire runs it only when named, with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test public void start() throws Exception {
    // Integer.getInteger gives 0 when server.port is unset or not a number, and that 0 is what
    // GameServer receives.
    GameServer server = new GameServer(Integer.getInteger("server.port", 0)).start();
    // Set before the activity is built, so every call the app makes on start-up goes to this
    // server.
    AppConfig.baseUrl = server.url();
    Context context = RuntimeEnvironment.getApplication();
    Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // The launcher intent is the one the manifest declares, so this opens the same screen a phone
    // would.
    UnityMatchGameActivity activity = Robolectric.buildActivity(UnityMatchGameActivity.class, launcher).setup().get();
    UnityMatchGameViewModel viewModel = new ViewModelProvider(activity).get(UnityMatchGameViewModel.class);
    // Polls up to 300 rounds of 10 ms, about 3 seconds, and idles the main looper each round so
    // posted replies get handled. If mLuckyPlay never turns true, the loop just ends and the run
    // goes on.
    for (int i = 0; i < 300 && !viewModel.mLuckyPlay.get(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // The engine reports its start, as Unity does once its scene is loaded.
    activity.gameInitCompleted();
    // Idled so whatever gameInitCompleted posts has run before anything is printed.
    shadowOf(Looper.getMainLooper()).idle();

    System.out.println("server: " + server.url());
    System.out.println("game_view: " + ((ViewGroup) activity.findViewById(R.id.game_view)).getChildAt(0));
    System.out.println("banner views: " + ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());
    System.out.println("lucky play: " + viewModel.mLuckyPlay.get() + ", bonus block shown: "
        + (activity.findViewById(R.id.bonus_block).getVisibility() == View.VISIBLE));
    System.out.println("login fragment over the game: " + (activity.findFragment(LoginFragment.class) != null));
    // Each recorded message is an array of three strings, printed as the first, a dot, then the
    // second with the third in parentheses.
    for (String[] message : UnityPlayer.sentMessages()) {
      System.out.println("sent to Unity: " + message[0] + "." + message[1] + "(" + message[2] + ")");
    }
    server.stop();
  }
}
