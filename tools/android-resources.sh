#!/usr/bin/env bash
# Links the app's resources with those of the androidx AARs, as the Android build would:
# puts each AAR's classes on the class path, makes every R with Debian's aapt, the resources apk
# that Robolectric loads, and the test_config.properties that points Robolectric at it.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
out=$target/aar-extracted
rm -rf "$out" && mkdir -p "$out" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=() packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$out/$name"
  [ -f "$out/$name/classes.jar" ] && unzip -q -o "$out/$name/classes.jar" -d "$target/classes"
  if [ -d "$out/$name/res" ]; then
    # aapt 1 takes ids in values only as <item type="id" .../>.
    find "$out/$name/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$out/$name/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$out/$name/AndroidManifest.xml" | head -1)")
  fi
done

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.apk" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.talkingclock.nightclock.speakingclock
PROPS
