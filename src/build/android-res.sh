#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml). Environment:
#   BASEDIR, BUILD_DIR, APP_PACKAGE, FRAMEWORK_RES
# Inputs : $BUILD_DIR/aar/main/*.aar and $BUILD_DIR/aar/test/*.aar (maven-dependency-plugin copy-dependencies)
# Outputs: classes of main AARs  -> $BUILD_DIR/classes        (on compile + test class paths)
#          classes of test AARs  -> $BUILD_DIR/test-classes   (on the test class path)
#          R.java (app + every library package with resources) -> $BUILD_DIR/generated-sources/r
#          binary resources apk  -> $BUILD_DIR/resources.ap_
#          $BUILD_DIR/test-classes/com/android/tools/test_config.properties (read by Robolectric)
set -euo pipefail

: "${BASEDIR:?}" "${BUILD_DIR:?}" "${APP_PACKAGE:?}" "${FRAMEWORK_RES:?}"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

EXPLODED="$BUILD_DIR/aar/exploded"
GEN="$BUILD_DIR/generated-sources/r"
rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED" "$GEN" "$BUILD_DIR/classes" "$BUILD_DIR/test-classes"

res_args=()
packages=()

# Resources written for AAPT2 need a few rewrites for aapt1 (done on copies, never on the sources):
#  values:  <id name="x"/>  ->  <item type="id" name="x"/>
#           <attr name="android:x" format="..."/> (in a declare-styleable): the format is dropped,
#           aapt1 refuses to redefine a framework attribute
#  others:  "@id/x" -> "@+id/x": aapt1 wants an id declared before it is referenced (forward
#           references in layouts, app:startDestination in navigation graphs)
sanitize_res() {
  local f
  for f in "$1"/values*/*.xml; do
    [ -f "$f" ] || continue
    perl -0pi -e '
      s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
      s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
      s{<attr\s+format="[^"]*"\s+(name="android:[^"]*")}{<attr $1}g;
      s{<attr\s+(name="android:[^"]*")\s+format="[^"]*"}{<attr $1}g;
    ' "$f"
  done
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

explode() {   # $1 = aar file, $2 = where its classes go
  local aar="$1" classes_out="$2" name dir pkg
  name="$(basename "$aar" .aar)"
  dir="$EXPLODED/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  # classes.jar and any libs/*.jar -> class output dir (manifest and signatures left out)
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -d "$classes_out"
  done
  rm -rf "$classes_out/META-INF/MANIFEST.MF" "$classes_out/META-INF/versions" "$classes_out/module-info.class" \
         "$classes_out"/META-INF/*.SF "$classes_out"/META-INF/*.RSA "$classes_out"/META-INF/*.DSA
  # a library with resources: its res/ goes to aapt, its package gets an R class
  if [ "$classes_out" = "$BUILD_DIR/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    sanitize_res "$dir/res"
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    res_args+=(-S "$dir/res")
    packages+=("$pkg")
  fi
}

# Overlay order for aapt -S: the first directory wins. App first, then libraries that depend on others
# before the ones they depend on (material > appcompat > core). AAR_ORDER lists the prefixes to put first.
AAR_ORDER=(com.google.android.material androidx.navigation androidx.appcompat androidx.constraintlayout)
declare -A done_aar=()
for prefix in "${AAR_ORDER[@]}" ""; do
  for aar in "$BUILD_DIR"/aar/main/"$prefix"*.aar; do
    [ -f "$aar" ] || continue
    [ -n "${done_aar[$aar]:-}" ] && continue
    done_aar[$aar]=1
    explode "$aar" "$BUILD_DIR/classes"
  done
done
for aar in "$BUILD_DIR"/aar/test/*.aar; do   # test scope holds the main AARs too: skip those
  [ -f "$aar" ] || continue
  [ -f "$BUILD_DIR/aar/main/$(basename "$aar")" ] && continue
  explode "$aar" "$BUILD_DIR/test-classes"
done

extra_packages="$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)"

# App resources are staged: aapt1 does not know the res/navigation type, so navigation graphs become
# res/xml files and @navigation/ references become @xml/ (R.navigation.* does not exist; use R.xml.*).
app_res=()
if [ -d "$BASEDIR/src/main/res" ]; then
  STAGED="$BUILD_DIR/aar/app-res"
  rm -rf "$STAGED"; mkdir -p "$STAGED"
  cp -R "$BASEDIR/src/main/res/." "$STAGED/"
  for navdir in "$STAGED"/navigation*; do
    [ -d "$navdir" ] || continue
    xmldir="$STAGED/xml${navdir#"$STAGED"/navigation}"
    mkdir -p "$xmldir"
    mv "$navdir"/* "$xmldir"/
    rmdir "$navdir"
  done
  { grep -rl '@navigation/' "$STAGED" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
  sanitize_res "$STAGED"
  app_res=(-S "$STAGED")
fi
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")

aapt_cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  --custom-package "$APP_PACKAGE" \
  --extra-packages "$extra_packages" \
  -J "$GEN" \
  -F "$BUILD_DIR/resources.ap_")
printf '%q ' "${aapt_cmd[@]}" > "$BUILD_DIR/aar/aapt-command.txt"   # for reference
"${aapt_cmd[@]}"

mkdir -p "$BUILD_DIR/test-classes/com/android/tools"
cat > "$BUILD_DIR/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$BUILD_DIR/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
