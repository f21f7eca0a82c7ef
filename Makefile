R = src/main/java/obrador/example/kotlin/R.java
IDS = grep -o '[A-Za-z0-9_]*=0x[0-9a-f]*'

all:
	rm -rf target && mkdir -p target/public/values target/gen
	javac -d target/classes $(R)
	awk 'BEGIN{print "<resources>"} /class/{t=$$5} /=0x/{split($$5,a,/[=;]/); if(t=="style")gsub("_",".",a[1]); print "<public type=\""t"\" name=\""a[1]"\" id=\""a[2]"\"/>"} END{print "</resources>"}' $(R) > target/public/values/public.xml
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/app.apk

check: all
	$(IDS) $(R) | sort > target/ids
	$(IDS) target/gen/R.java | sort | diff target/ids -

.PHONY: all check
