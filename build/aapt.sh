#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied, puts
# their classes on the main and test class paths, makes R with Debian's aapt and writes the file
# through which Robolectric finds the manifest and the compiled resources.
set -e
cd "$(dirname "$0")/.."
t="$PWD/target"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=""
packages=""
for scope in main test; do
    dest="$t/classes"
    [ "$scope" = test ] && dest="$t/test-classes"
    for aar in "$t/aar/$scope"/*.aar; do
        [ -f "$aar" ] || continue
        dir="$t/aar/x/$(basename "$aar" .aar)"
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$j" ]; then (cd "$dest" && jar xf "$j"); fi
        done
        [ "$scope" = main ] || continue
        [ -d "$dir/res" ] && res="$res -S $dir/res"
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages${packages:+:}$p"
    done
done
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
    -M src/main/AndroidManifest.xml -S src/main/res $res -I "$framework" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.video.recovery.restore.deleted.videos.deletedvideorecovery
EOF
