#!/usr/bin/env bash
# Compiles the module and its stand-ins (stubs/) in one javac run; `test` then runs the tests,
# `run` starts the example host.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B dependency:build-classpath -DincludeScope=runtime -Dmdep.outputFile=target/modules.txt
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/all.txt
MODULES=$(cat target/modules.txt)
ALL=$(cat target/all.txt)
rm -rf target/classes target/test-classes
javac -d target/classes --processor-path "$ALL" --module-path "$MODULES" \
    --module-source-path 'stubs/*' --module-source-path com.e1c.g5rt.appengine.ui.esb=src/main/java \
    --module "$(ls stubs | paste -sd,),com.e1c.g5rt.appengine.ui.esb"
case "${1:-}" in
    test)
        CLASSES="$(ls -d target/classes/* | paste -sd:):$ALL"
        javac -d target/test-classes -cp "$CLASSES" $(find src/test/java -name '*.java')
        java -jar "$(tr : '\n' <target/all.txt | grep console-standalone)" execute --disable-banner \
            --fail-if-no-tests -cp "target/test-classes:$CLASSES" --scan-class-path target/test-classes ;;
    run)
        java -p "target/classes:$MODULES" -m application.runtime.server/application.runtime.server.Main ;;
esac
