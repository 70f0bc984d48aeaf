#!/usr/bin/env bash
# Run by the build (exec-maven-plugin): unpacks the AARs that Maven copied to target/aar, puts their
# classes on the class paths (the test monitor's on the test one alone), and links their res/ with
# the app's into R and the resource package that Robolectric reads.
set -euo pipefail
t=$PWD/target
res=(-S src/main/res)
packages=
for aar in "$t"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q "$aar" -d "$dir"
    case $dir in *monitor*) out=$t/test-classes ;; *) out=$t/classes ;; esac
    unzip -qo "$dir/classes.jar" -d "$out"
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lantavia.repair_device
PROPS
