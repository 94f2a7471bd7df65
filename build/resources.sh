#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links the app's resources with Debian's aapt2,
# giving them the ids of the given R classes. Called by Maven at generate-sources (see pom.xml).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
RES=$T/res
GEN=$T/generated-sources/r
mkdir -p $RES/aar $RES/zip $GEN $T/classes $T/test-classes/com/android/tools

# 1. Classes of every AAR: main ones into target/classes, test-only ones into target/test-classes.
for aar in $T/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dest=$T/test-classes
  [ -f "$T/aars/main/$name.aar" ] && dest=$T/classes
  dir=$RES/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  if [ ! -f "$dest/.aar-$name" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
    done
    touch "$dest/.aar-$name"
  fi
done

# 2. Stable ids: every int field of the given R classes, under the app's package.
awk '/public static final class/ { type = $5 }
     /public static int [A-Za-z0-9_]+ = / && type != "styleable" {
       v = $6; sub(";", "", v); printf "com.elrira.elrira:%s/%s = 0x%08x\n", type, $4, v }' \
  src/main/java/com/elrira/elrira/R.java src/main/java/com/example/custompic/R.java \
  src/main/java/androidx/recyclerview/R.java src/main/java/cn/xm/weidongjian/popuphelper/R.java > $RES/stable-ids.txt

# 3. Compile each library's resources (not its -v31 folders: API 29 lacks their colours), then the app's.
libs=()
for aar in $T/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$RES/aar/$name
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] || continue
  zip=$RES/zip/$name.zip
  if [ ! -f "$zip" ]; then
    rm -rf "$dir/res-29"; mkdir -p "$dir/res-29"
    for sub in "$dir"/res/*; do
      case "$(basename "$sub")" in *-v31*) ;; *) cp -r "$sub" "$dir/res-29/" ;; esac
    done
    aapt2 compile --dir "$dir/res-29" -o "$zip"
  fi
  libs+=("$zip")
done
rm -f $RES/app.zip
aapt2 compile --dir src/main/res -o $RES/app.zip

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --stable-ids $RES/stable-ids.txt \
  --auto-add-overlay "${assets[@]}" -o $RES/resources.ap_ --output-text-symbols $RES/R.txt \
  "${libs[@]}" -R $RES/app.zip

# 4. An R class for each library that reads its own, with the ids of the link.
for aar in $T/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$RES/aar/$name
  [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case "$pkg" in androidx.recyclerview|cn.xm.weidongjian.popuphelper) continue ;; esac
  out=$GEN/$(echo "$pkg" | tr . /)/R.java
  [ "$out" -nt $RES/R.txt ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; want[key] = 1; next }
    { key = $2 " " $3; if (!(key in want)) next
      line = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", line)
      body[$2] = body[$2] "    public static " $1 " " $3 " = " line ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' "$dir/R.txt" $RES/R.txt | sed 's/= {/= new int[] {/' > "$out"
done

# 5. Where Robolectric finds the manifest, the resources and the assets.
root=$(pwd)

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$RES/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.elrira.elrira
PROPS
