#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) from the project dir:  build/android-prep.sh PKG FRAMEWORK_APK TARGET
#  1. unzips every AAR that Maven copied to TARGET/aar-files/{main,test} into TARGET/aars/<name>/,
#     and its classes.jar (+ libs/*.jar) into TARGET/classes (main) or TARGET/test-classes (test-only AARs),
#     so kotlinc, javac and surefire see them (Maven itself never puts an .aar on a class path);
#  2. links src/main/AndroidManifest.xml + src/main/res + every main AAR's res/ (as overlays) against
#     the API-29 framework-res.apk with Debian's aapt v1 -> TARGET/generated-sources/r/**/R.java
#     (app package + one R per AAR package, --extra-packages) and TARGET/resources.ap_;
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
PKG="$1"; FRAMEWORK="$2"; TARGET="$3"
for tool in aapt unzip; do command -v $tool >/dev/null || { echo "$tool missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# aapt2-era resources that aapt v1 rejects, rewritten in place (on copies):
#  - <attr format=".." name="android:x"/> inside <declare-styleable> ("Attribute android:x has already
#    been defined", e.g. constraintlayout 2.x): drop the format;
#  - forward references "@id/x" to ids declared later/elsewhere ("No resource found", e.g. material 1.3+,
#    navigation graphs): write "@+id/x" (same meaning, also declares the id).
aapt1_compat() {
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*/*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
}

# --- 1. unpack AARs -------------------------------------------------------------------------
unpack() {  # $1 = aar-files subdir, $2 = class output dir
  mkdir -p "$TARGET/aars" "$2"
  for f in "$TARGET/aar-files/$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$TARGET/aars/$(basename "$f" .aar)"
    if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do   # keep META-INF/*.kotlin_module (Kotlin top-level fns)
        [ -f "$j" ] && unzip -q -o "$j" -d "$2"
      done
      [ -d "$d/res" ] && aapt1_compat "$d/res"
      echo "$1" > "$d/.unpacked"
    fi
  done
}
unpack main "$TARGET/classes"
unpack test "$TARGET/test-classes"

# --- 2. aapt ----------------------------------------------------------------------------------
# aapt v1 rejects res/navigation/: stage a copy of src/main/res in which navigation/X.xml becomes
# xml/X.xml plus an alias <item type="navigation" name="X">@xml/X</item>, so R.navigation.X still exists.
STAGE="$TARGET/res-staged"
rm -rf "$STAGE"; mkdir -p "$STAGE"
[ -d src/main/res ] && cp -R src/main/res/. "$STAGE/"
aapt1_compat "$STAGE"
if [ -d "$STAGE/navigation" ]; then
  mkdir -p "$STAGE/xml" "$STAGE/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for f in "$STAGE"/navigation/*.xml; do n=$(basename "$f" .xml); mv "$f" "$STAGE/xml/$n.xml"
      echo "  <item type=\"navigation\" name=\"$n\">@xml/$n</item>"; done
    echo '</resources>'; } > "$STAGE/values/zz_navigation_aliases.xml"
  rm -rf "$STAGE/navigation"
fi
# R.id keeps the values that uk/co/zalmeto/app/ViewIds.java gives (numeric ids in the code keep their values):
# each of its fields becomes a declared id pinned by <public> (blank finals take the value of their static-block line).
mkdir -p "$STAGE/values"
sed -nE 's/^ *(public static final int )?([A-Za-z0-9_]+) = ([0-9]+);$/\2 \3/p' src/main/java/uk/co/zalmeto/app/ViewIds.java |
  awk 'BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
       { printf "  <item type=\"id\" name=\"%s\"/>\n  <public type=\"id\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $1, $2 }
       END { print "</resources>" }' > "$STAGE/values/zz_view_ids.xml"
RES_ARGS=(-S "$STAGE")   # the first -S wins over later ones
EXTRA=()
for d in "$TARGET"/aars/*/; do
  grep -qx main "$d/.unpacked" || continue
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$PKG" ] && { [ -s "$d/R.txt" ] || [ -d "$d/res" ]; }; then EXTRA+=("$p"); fi
done
EXTRA+=(androidx.databinding.library)   # R of the data binding runtime in stubs/ (ids dataBinding, textWatcher)
EXTRA_PACKAGES=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)
GEN="$TARGET/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -I "$FRAMEWORK" \
  -J "$GEN" --custom-package "$PKG" --extra-packages "$EXTRA_PACKAGES" \
  -F "$TARGET/resources.ap_"

# --- 3. Robolectric build-system config -------------------------------------------------------
CFG="$TARGET/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$TARGET" && pwd)/resources.ap_
android_custom_package=$PKG
EOF
echo "android-prep: $(( ${#RES_ARGS[@]} / 2 )) res dirs linked; R.java for $PKG + ${#EXTRA[@]} library packages"
