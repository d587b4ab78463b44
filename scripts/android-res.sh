#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources): unpacks the AARs, makes them readable by
# Debian's aapt v1, writes the merged manifest, runs aapt once for R.java and resources.ap_, writes
# BuildConfig.java and Robolectric's test_config.properties.
# Env: ANDROID_PACKAGE, EXTRA_PACKAGES (colon-separated), MIN_SDK, TARGET_SDK.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install aapt android-framework-res" >&2; exit 1; }

unpack() { # $1 = folder of .aar files, $2 = destination
  rm -rf "$2"; mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
  done
}
unpack "$t/aar-files" "$t/aar"
unpack "$t/aar-test-files" "$t/aar-test"

# aapt v1 fix-ups for res written for aapt2
for f in "$t"/aar/*/res/values*/*.xml; do
  [ -e "$f" ] || continue
  perl -0pi -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g; s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g' "$f"
done

# every @+id, declared up front so that forward references resolve
mkdir -p "$t/generated-res/ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$base/src/main/res" "$t"/aar/*/res 2>/dev/null | sed 's/@+id\///' | sort -u |
    sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'
} > "$t/generated-res/ids/values/ids.xml"

# merged manifest: the app's (no library here declares components)
mkdir -p "$t/merged"
manifest="$t/merged/AndroidManifest.xml"
sed "s/\${applicationId}/$ANDROID_PACKAGE/g" "$base/src/main/AndroidManifest.xml" > "$manifest"
if ! grep -q '<uses-sdk' "$manifest"; then
  perl -0pi -e "s/(<manifest\\b[^>]*>)/\$1\n    <uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\"\/>/" "$manifest"
fi

# library packages whose classes read their own R (those with a non-empty R.txt)
pkgs="$EXTRA_PACKAGES"
resdirs=()
for d in "$t"/aar/*/; do
  p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # the old support library is there for Glide 3's class checks only; its res clashes with androidx
  case "$p" in android.support.*|android.arch.*) continue ;; esac
  [ -d "$d/res" ] && resdirs+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$p"
done

assets="$base/src/main/assets"
[ -d "$assets" ] || { assets="$t/android-assets"; mkdir -p "$assets"; }
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" \
  -S "$base/src/main/res" -S "$t/generated-res/ids" "${resdirs[@]}" \
  -A "$assets" \
  -J "$t/generated-sources/r" \
  --extra-packages "$pkgs" \
  -F "$t/resources.ap_"

# BuildConfig for the app package, unless the sources hold one
pdir="$t/generated-sources/r/${ANDROID_PACKAGE//.//}"
if [ ! -e "$base/src/main/java/${ANDROID_PACKAGE//.//}/BuildConfig.java" ]; then
  mkdir -p "$pdir"
  cat > "$pdir/BuildConfig.java" <<EOF
package $ANDROID_PACKAGE;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$ANDROID_PACKAGE";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = $(grep -oE 'android:versionCode="[0-9]+"' "$manifest" | grep -oE '[0-9]+' || echo 1);
  public static final String VERSION_NAME = "$(grep -oE 'android:versionName="[^"]+"' "$manifest" | cut -d'"' -f2 || echo 1.0)";
}
EOF
fi

# how Robolectric finds the app
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_merged_resources=$base/src/main/res
android_merged_assets=$assets
android_resource_apk=$t/resources.ap_
android_custom_package=$ANDROID_PACKAGE
EOF
