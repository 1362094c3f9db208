#!/usr/bin/env bash
# Android part of the Maven build (no Android Gradle plugin here).
#   main: unpack the AARs that maven-dependency-plugin copied, put their classes into target/classes,
#         and let Debian's aapt make R (for the app and every library package) and the resources apk.
#   test: unpack the test AARs into target/test-classes and write Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=target

unpack() { # unpack <aar folder> <classes folder>
  mkdir -p "$1" "$2"
  for f in "$1"-files/*.aar; do
    [ -e "$f" ] || continue
    d="$1/$(basename "$f" .aar)"
    [ -d "$d" ] || unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -n "$j" -x 'META-INF/*' -d "$2"
    done
  done
  return 0
}

if [ "$1" = main ]; then
  unpack $t/aar $t/classes
  res=() packages=()
  for d in $t/aar/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && packages+=("$p")
  done
  mkdir -p $t/generated-sources/r
  "${AAPT:-aapt}" package -f -m --auto-add-overlay --no-crunch \
    -M src/main/AndroidManifest.xml -I "${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}" \
    -S src/main/res "${res[@]}" -A src/main/assets \
    -J $t/generated-sources/r -F $t/meeting.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
  # aapt writes a Manifest.java for the <permission>; the project keeps its own.
  find $t/generated-sources/r -name Manifest.java -delete
else
  unpack $t/test-aar $t/test-classes
  mkdir -p $t/test-classes/com/android/tools
  cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/meeting.ap_
android_custom_package=com.selreza.meeting
EOF
fi
