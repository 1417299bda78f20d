#!/bin/sh
set -e
mvn -q dependency:copy-dependencies
cp -r src/main/res target
awk 'BEGIN { print "<resources>" } END { print "</resources>" }
/class/ { type = $5 }
/int/ && type == "id" { print "<item type=\"id\" name=\"" $4 "\"/>" }
/int/ { printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", type, $4, $6 }' \
    src/main/java/com/ralnerex/science8621/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I target/dependency/android-all-*.jar -F target/app.apk
unzip -p target/dependency/monitor-*.aar classes.jar > target/monitor.jar
unzip -oqd target/test-classes target/monitor.jar
mvn test
