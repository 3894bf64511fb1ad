#!/usr/bin/env python3
"""What Gradle's jetifier does for ARouter, which was built against the old support library: rewrites the
support-library class names in class files' constant pools to their AndroidX names.
  jetify.py DIR               rewrites every .class below DIR in place
  jetify.py IN.jar OUT.jar    writes a rewritten copy of a jar
  jetify.py --hide ANDROID_ALL.jar DIR
      android-all holds the platform's hidden methods too, which the SDK's android.jar leaves out; App's getUser()
      and getUserId() would clash with Context's hidden ones. Writes Context and ContextWrapper with those two
      names changed into DIR, ahead of android-all on javac's class path; the build deletes them after compiling."""
import os, struct, sys, zipfile

NAMES = [("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
         ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
         ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
         ("android/support/annotation/", "androidx/annotation/")]
NAMES += [(a.replace("/", "."), b.replace("/", ".")) for a, b in NAMES]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rewrite(data, names=NAMES, exact=False):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length].decode("utf-8", "surrogatepass")
            for old, new in names:
                text = (new if text == old else text) if exact else text.replace(old, new)
            raw = text.encode("utf-8", "surrogatepass")
            out.append(b"\x01" + struct.pack(">H", len(raw)) + raw)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b"".join(out)

if sys.argv[1] == "--hide":
    with zipfile.ZipFile(sys.argv[2]) as src:
        for name in ("android/content/Context.class", "android/content/ContextWrapper.class"):
            os.makedirs(os.path.join(sys.argv[3], "android/content"), exist_ok=True)
            with open(os.path.join(sys.argv[3], name), "wb") as f:
                f.write(rewrite(src.read(name), [("getUser", "getUser$hidden"), ("getUserId", "getUserId$hidden")], True))
elif len(sys.argv) == 3:
    with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as dst:
        for item in src.infolist():
            data = src.read(item)
            dst.writestr(item, rewrite(data) if item.filename.endswith(".class") else data)
else:
    for root, _, files in os.walk(sys.argv[1]):
        for name in files:
            if name.endswith(".class"):
                path = os.path.join(root, name)
                with open(path, "rb") as f:
                    data = f.read()
                new = rewrite(data)
                if new != data:
                    with open(path, "wb") as f:
                        f.write(new)
