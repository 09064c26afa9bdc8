#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar and runs aapt over the app's
# resources and theirs: R for the manifest's package and every AAR's package, and
# target/resources.ap_ for Robolectric. Usage: bash build/android.sh <framework-res.apk>
set -eu
framework=$1
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar-x
res=() packages=()
for aar in $t/aar/*.aar; do
	name=$(basename "$aar" .aar)
	dir=$t/aar-x/$name
	if [ ! -d "$dir" ]; then
		mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
	fi
	# Robolectric's own AARs (androidx.test) belong to the tests.
	case $name in androidx.*) into=$t/test-classes ;; *) into=$t/classes ;; esac
	if [ -f "$dir/classes.jar" ]; then
		(cd "$into" && unzip -q -o "../aar-x/$name/classes.jar")
	fi
	case $name in androidx.*) continue ;; esac
	[ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
	packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-I "$framework" -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
