#!/usr/bin/env bash
# Build step run by Maven (generate-sources): Maven puts no AAR on a class path, so this unpacks the AARs that
# dependency:copy-dependencies left in target/aar, then makes R.java and the resource package with Debian's aapt.
set -e
t=$1
cd "$(dirname "$0")"
res=(-S src/main/res)
extra=()
for kind in main test; do
    out=$t/classes
    [ $kind = test ] && out=$t/test-classes
    mkdir -p "$out"
    for a in "$t"/aar/$kind/*.aar; do
        [ -f "$a" ] || continue
        d=$t/aar/unpacked/$(basename "$a" .aar)
        if [ ! -d "$d" ]; then
            mkdir -p "$d"
            unzip -qo "$a" -d "$d"
            for j in "$d"/classes.jar "$d"/libs/*.jar; do
                [ -f "$j" ] && unzip -qqo "$j" -d "$out" -x 'META-INF/*'
            done
        fi
        [ $kind = main ] || continue
        [ -d "$d/res" ] && res+=(-S "$d/res")
        if [ -s "$d/R.txt" ]; then
            extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
        fi
    done
done

# aapt only when an input is newer than its last output
ap=$t/resources.ap_
if [ -f "$ap" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer "$ap" 2>/dev/null | head -n 1)" ]; then
    exit 0
fi
mkdir -p "$t/generated-sources/r"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
IFS=: extras="${extra[*]}"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages "$extras" -F "$ap"
