#!/usr/bin/env bash
# Run by the build in generate-sources, in target/: unpacks the AARs that maven-dependency-plugin
# copied to aars/ (androidx.test's classes into the test classes, the rest into the app), has aapt
# make R for the app and each AAR with resources, and the resources apk that Robolectric reads.
# Arguments: the project folder and the framework-res.apk to compile against.
set -eu
basedir=$1
rm -rf aar generated-sources/r
mkdir -p aar generated-sources/r classes test-classes/com/android/tools
res=()
packages=()
for f in aars/*.aar; do
	d=aar/$(basename "$f" .aar)
	unzip -qo "$f" -d "$d"
	case $d in aar/androidx.test.*) out=test-classes;; *) out=classes;; esac
	[ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
	if [ "$out" = classes ] && [ -d "$d/res" ]; then
		res+=(-S "$d/res")
		packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
	fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J generated-sources/r -M "$basedir/src/main/AndroidManifest.xml" -S "$basedir/src/main/res" "${res[@]}" --extra-packages "$extra" -I "$2" -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$basedir/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
