#!/usr/bin/env bash
# Prepares the Android build inside target/: unpacks the AARs copied by maven-dependency-plugin,
# puts their classes on the class path (target/classes), compiles the resources with aapt into
# target/resources.ap_ and the R classes, packs the bundled extensions into the assets (target/assets),
# writes BuildConfig, copies src/main/java less the files of the README's left-out list to
# target/src-filtered and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/src-filtered" "$t/gen"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/gen/r" "$t/gen/buildconfig/com/lannoro"

res_args=()
packages=()
for f in "$t"/aars/*; do
  name=$(basename "$f")
  case "$name" in
    monitor-*) dest="$t/test-classes" ;;
    *) dest="$t/classes" ;;
  esac
  if [[ "$name" == *.jar ]]; then
    unzip -qo "$f" -d "$dest"
    continue
  fi
  dir="$t/aar/${name%.aar}"
  unzip -qo "$f" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d "$dest"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 does not read <id name="x"/> nor the API 31 attribute android:lStar.
    find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g; /android:lStar/d' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

rm -rf "$t/classes/module-info.class" "$t/classes/META-INF/versions" "$t/test-classes/module-info.class"

# The assets: src/main/assets as they stand, plus a bundled extension package for each folder of
# src/main/extensions (assets/extensions/<id>.cbext: a zip of the folder's files).
rm -rf "$t/assets"
mkdir -p "$t/assets/extensions"
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/assets/"
for dir in src/main/extensions/*/; do
  [ -d "$dir" ] || continue
  jar --create --no-manifest --file "$t/assets/extensions/$(basename "$dir").cbext" -C "$dir" .
done
assets=(-A "$t/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f --auto-add-overlay -m -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -F "$t/resources.ap_" -J "$t/gen/r" --extra-packages "$extra"

cat > "$t/gen/buildconfig/com/lannoro/BuildConfig.java" <<JAVA
package com.lannoro;

/** Build constants, written by scripts/prepare.sh from AndroidManifest.xml. */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.lannoro";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = $(sed -n 's/.*android:versionCode="\([0-9]*\)".*/\1/p' src/main/AndroidManifest.xml);
    public static final String VERSION_NAME = "$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)";
}
JAVA

cp -r src/main/java "$t/src-filtered"
sed -n '/<!-- left-out:start -->/,/<!-- left-out:end -->/s/^- \([^:]*\):.*/\1/p' README.md | while read -r path; do
  rm -f "$t/src-filtered/$path"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$t/resources.ap_
android_merged_assets=$root/$t/assets
android_custom_package=com.lannoro
PROPS
