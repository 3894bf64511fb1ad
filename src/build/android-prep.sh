#!/usr/bin/env bash
# Android "mini-AGP" step, run by exec-maven-plugin in generate-sources.
#   $1 = ${project.basedir}   $2 = ${project.build.directory}   $3 = app extra R packages (colon separated, may be empty)
#   $4 = the android-all jar
# Inputs written earlier by maven-dependency-plugin:build-classpath (includeTypes=aar):
#   target/android/aars-main.txt  (compile/runtime AARs, Maven resolution order)
#   target/android/aars-test.txt  (test-only AARs)
# Outputs: AAR classes in target/classes (main) / target/test-classes (test),
#          R.java (app + extra + every AAR package that has resources) in target/generated-sources/r,
#          target/android/resources.ap_ (binary resources + assets) for Robolectric.
set -euo pipefail
BASE=$1; BUILD=$2; EXTRA=${3:-}; ANDROID_ALL=$4
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
OUT=$BUILD/android; GEN=$BUILD/generated-sources/r
# classes/ starts empty: kapt sees it on its class path, and must not take last build's generated classes as done
rm -rf "$OUT/aars" "$GEN" "$BUILD/classes"; mkdir -p "$OUT/aars" "$GEN" "$BUILD/classes" "$BUILD/test-classes"

RES=(-S "$BASE/src/main/res"); ASSETS=(); PKGS=$EXTRA; n=0
unpack() { # $1 = list file, $2 = class output dir, $3 = main|test
  local aar d
  [ -s "$1" ] || return 0
  IFS=: read -ra list < "$1" || true   # file has no trailing newline
  for aar in "${list[@]}"; do
    [ -n "$aar" ] || continue
    n=$((n+1)); d=$OUT/aars/$(printf %03d $n)-$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
    [ "$3" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt v1 fix-ups (aapt2 accepts these, aapt v1 does not):
      #   a format on a framework attr in a declare-styleable: <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/>
      # and the aapt2-only <id name="x"/> form:  ->  <item type="id" name="x"/>
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr name="android:lStar" *\/>/<attr name="android_lStar" format="float"\/>/g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      #   a forward reference @id/x in a layout (aapt2 creates the id, aapt v1 wants @+id/x)
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      #   resource dirs for API 30+ (-v30.. -v99) need a newer framework than framework-res.apk (API 29): drop them
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
      if grep -rqs '<macro ' "$d/res"; then python3 "$(dirname "$0")/expand-macros.py" "$d/res"; fi
      RES+=(-S "$d/res")
    fi
    if [ -d "$d/assets" ]; then ASSETS+=(-A "$d/assets"); fi
    if [ -s "$d/R.txt" ]; then
      PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    fi
  done
}
unpack "$OUT/aars-main.txt" "$BUILD/classes" main
unpack "$OUT/aars-test.txt" "$BUILD/test-classes" test
# ARouter was built against the support library: rewrite its names to AndroidX, as Gradle's jetifier does
python3 "$(dirname "$0")/jetify.py" "$BUILD/classes/com/alibaba/android/arouter"
python3 "$(dirname "$0")/jetify.py" "$OUT"/arouter-compiler-*[0-9].jar "$OUT/arouter-compiler-androidx.jar"
python3 "$(dirname "$0")/jetify.py" --hide "$ANDROID_ALL" "$BUILD/classes"
rm -rf "$BUILD/classes/META-INF/MANIFEST.MF" "$BUILD/test-classes/META-INF/MANIFEST.MF"
if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets" "${ASSETS[@]}"); fi
PKGS=${PKGS#:}

aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  "${RES[@]}" "${ASSETS[@]}" \
  -J "$GEN" ${PKGS:+--extra-packages "$PKGS"} \
  -F "$OUT/resources.ap_"
echo "android-prep: $n AARs, R packages: $PKGS"
