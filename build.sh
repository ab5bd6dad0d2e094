set -e
npm install --ignore-scripts --no-package-lock
mvn -ntp -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
cp node_modules/react-native/android/com/facebook/react/react-native/0.57.8/*.aar target/aar
mkdir -p target/classes
cd target/classes
for a in ../aar/*.aar; do jar xf $a classes.jar; jar xf classes.jar; done
cd ../..
mvn -ntp test
