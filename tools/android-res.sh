#!/usr/bin/env bash
# Android build step, run by Maven in generate-sources: puts each unpacked .aar's classes on the
# classpath, and has Debian's aapt make R (final ids, for our package and each library's) and the
# resource apk from src/main/res plus the libraries' res. Robolectric reads that apk, the manifest
# and the assets through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/generated-test-resources/com/android/tools"
res=(-S src/main/res)
packages=()
for file in "$out"/aar/*.aar; do
  aar="${file%.aar}/"
  if [ "$file" -nt "$aar" ]; then
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    # Forms that only aapt2 takes, written the way aapt takes them.
    [ -f "$aar"res/values/values.xml ] && sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$aar"res/values/values.xml
    [ -d "$aar"res ] && find "$aar"res -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  [ -d "$aar"res ] && res+=(-S "$aar"res)
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
done
# The tests' own .aar libraries (Robolectric's androidx.test) give only their classes.
mkdir -p "$out/test-classes"
for file in "$out"/test-aar/*.aar; do
  if [ ! -f "$out/aar/${file##*/}" ]; then
    unzip -qo -p "$file" classes.jar > "$out/test-aar.jar"
    unzip -qo "$out/test-aar.jar" -d "$out/test-classes"
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I "$framework" -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"
here=$(pwd)
case "$out" in /*) ;; *) out="$here/$out" ;; esac
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_assets=$here/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.nhmedia.djmusicplayer
PROPS
