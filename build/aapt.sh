#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, puts each unpacked AAR's classes on the class path
# (target/classes), makes R for the app and the libraries with Debian's aapt, and packs the
# resource apk and test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=
for f in "$out"/aar-files/*.aar; do
  d="$out/aar/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  # Debian's aapt predates the <id name=".."/> shorthand, forward @id references in layouts and
  # constraintlayout 2's barrierMargin (material's unused time picker)
  [ -d "$d/res/values" ] && sed -i 's|<id name=|<item type="id" name=|' "$d"/res/values/*.xml
  [ -d "$d/res/layout" ] && sed -i 's|"@id/|"@+id/|g; /app:barrierMargin=/d' "$d"/res/layout/*.xml
done
for aar in "$out"/aar/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -x 'META-INF/*' -d "$out/classes"
  for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -x 'META-INF/*' -d "$out/classes"; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res+=(-S "$aar/res")
    pkgs="$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)"
  fi
done
assets=()
[ -d src/test/assets ] && assets=(-A src/test/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$out/generated-sources/r" \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" -F "$out/resources.apk"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$out/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=fr.welmevan.kaymapcli
PROPS
