#!/usr/bin/env bash
# Unzips the AARs that maven-dependency-plugin copied, puts their classes on the classpath
# (target/classes) and builds R and the resource apk with Debian's aapt, as Robolectric reads them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for f in $T/aar-files/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$f" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    fi
done
S=; for d in $T/aar/*/res; do [ -d "$d" ] && S="$S -S $d"; done
P=$(sed -n 's/.*package="\([a-zA-Z0-9_.]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id -J $T/generated-sources/r \
    -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages "$P" \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=info.dravevik.peliculasgratis
PROPS
