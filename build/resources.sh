#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path,
# links the app's and the libraries' resources with Debian's aapt2 (R classes for every package and
# the resource APK that Robolectric loads). Argument: the framework-res.apk to link against.
set -euo pipefail
framework=$1
t=target
mkdir -p $t/classes $t/aar-classes $t/res $t/generated-sources/r $t/test-classes/com/android/tools

for aar in $(find $t/aars -name '*.aar'); do
  [ -d "${aar%.aar}" ] || unzip -q -o "$aar" -d "${aar%.aar}"
done
packages=(); overlays=()
for manifest in $(find $t/aars -name AndroidManifest.xml | sort); do
  dir=$(dirname "$manifest")
  [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unpacked" ] && (cd $t/aar-classes && jar xf "../../$dir/classes.jar") && touch "$dir/.unpacked"
  case "$dir" in */com/android/support/*|*/android/arch/*) continue;; esac   # classes only
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  name=$(echo "${dir#$t/aars/}" | tr / _)
  [ -f "$t/res/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$t/res/$name.zip"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
  overlays+=(-R "$t/res/$name.zip")
done
cp -r $t/aar-classes/. $t/classes/
rm -f $t/res/app.zip && aapt2 compile --dir src/main/res -o $t/res/app.zip
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${overlays[@]}" -R $t/res/app.zip "${assets[@]}" \
  --java $t/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -o $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=org.raphets.history
PROPS
