#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aars/{main,test}, puts their classes where javac and the
# tests see them, pins the app's resource numbers from the R$*.java tables, compiles resources with
# Debian's aapt (R classes for the app and the libraries) and tells Robolectric where they are.
# Args: <basedir> <build dir> <colon-separated extra R packages>
set -euo pipefail
BASE=$1; T=$2; EXTRA=$3
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }

rm -rf "$T/aar"; mkdir -p "$T/aar/main" "$T/aar/test" "$T/classes" "$T/test-classes"
for kind in main test; do
  dest=$T/classes; [ "$kind" = test ] && dest=$T/test-classes
  for a in "$T/aars/$kind"/*.aar; do
    [ -e "$a" ] || continue
    n=$(basename "$a" .aar)
    # aars/test holds the whole test class path's AARs: keep only those main does not have
    [ "$kind" = test ] && [ -e "$T/aars/main/$n.aar" ] && continue
    d=$T/aar/$kind/$n; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      # unzip exits 11 when the -x pattern matched nothing
      unzip -qo "$j" -d "$dest" -x 'META-INF/*' || [ $? = 11 ]
    done
  done
done

# app res first (it wins), then every main AAR's res as an overlay
RES=("$BASE/src/main/res")
for r in "$T"/aar/main/*/res; do [ -d "$r" ] && RES+=("$r"); done
# public.xml and ids.xml: every resource that exists and is named in an R$*.java table keeps its number
rm -rf "$T/pinned-res"; mkdir -p "$T/pinned-res/values"
python3 "$BASE/tools/gen-public.py" "$BASE/src/main/java/cn/com/jalrator" "$T/pinned-res/values" "${RES[@]}"
S=(-S "$T/pinned-res"); for r in "${RES[@]}"; do S+=(-S "$r"); done
A=(); [ -d "$BASE/src/main/assets" ] && A=(-A "$BASE/src/main/assets")
rm -rf "$T/aapt-r" "$T/generated-sources/aapt"; mkdir -p "$T/aapt-r" "$T/generated-sources/aapt" "$T/aapt-symbols"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${S[@]}" "${A[@]}" \
  -I "$FW" -J "$T/aapt-r" --extra-packages "$EXTRA" \
  --output-text-symbols "$T/aapt-symbols" -F "$T/resources.ap_"
cp -r "$T/aapt-r/." "$T/generated-sources/aapt/"

# Robolectric (binary resources) reads this from the test class path
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
