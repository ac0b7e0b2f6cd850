#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar/<scope>/ and runs aapt.
#   compile/runtime AARs: classes.jar and libs/*.jar into target/classes, res/ for aapt
#   test AARs:            classes into target/test-aar-classes (surefire adds the folder)
# aapt then writes R for com.app.ui.activity, com.gj.doctor and every AAR with an R.txt,
# and the resource apk that Robolectric loads (target/resources.ap_).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
fw=${FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$t/classes" "$t/test-aar-classes" "$t/generated-sources/r" "$t/aar-res"
res_args=(); pkgs="com.gj.doctor"
unz() { unzip -qo "$@" || [ $? -eq 11 ]; } # 11: a pattern matched nothing
unpack() { # aar, class folder
  local aar=$1 out=$2 tmp; tmp=$(mktemp -d)
  unz "$aar" -d "$tmp"
  [ -f "$tmp/classes.jar" ] && unz "$tmp/classes.jar" -d "$out" -x 'META-INF/*'
  for j in "$tmp"/libs/*.jar; do [ -f "$j" ] && unz "$j" -d "$out" -x 'META-INF/*'; done
  if [ "$out" = "$t/classes" ] && [ -d "$tmp/res" ]; then
    local name; name=$(basename "$aar" .aar)
    rm -rf "$t/aar-res/$name"; mv "$tmp/res" "$t/aar-res/$name"
    res_args+=(-S "$t/aar-res/$name")
    if [ -s "$tmp/R.txt" ]; then
      pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$tmp/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    fi
  fi
  rm -rf "$tmp"
}
for scope in compile runtime provided; do
  for a in "$t/aar/$scope"/*.aar; do [ -f "$a" ] && unpack "$a" "$t/classes"; done
done
for a in "$t/aar/test"/*.aar; do [ -f "$a" ] && unpack "$a" "$t/test-aar-classes"; done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$fw" --extra-packages "$pkgs" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
# The app keeps its own com.app.ui.activity.Manifest; the generated ones are not needed.
find "$t/generated-sources/r" -name Manifest.java -delete
