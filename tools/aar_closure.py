#!/usr/bin/env python3
"""Compute the transitive closure of Android library deps with Gradle semantics
(highest requested version wins, a dep's <type> is ignored; the POM <packaging>
says aar or jar) and print a flat, pinned list for the Maven build.

Why: many Google POMs (material, appcompat 1.7, core 1.13, constraintlayout,
lottie, glide, ...) reference AARs without <type>aar</type>, so plain Maven
transitive resolution asks for a non-existent .jar and fails.

usage: aar_closure.py g:a:v [g:a:v ...]   print the <dependency> lines
       aar_closure.py aar-deps/pom.xml      read roots from its "aar-closure roots:" comment and
                                            rewrite the block between the BEGIN/END markers
POMs (and Gradle .module files) are fetched with mvn into ~/.m2.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser("~/.m2/repository")
NS = {"m": "http://maven.apache.org/POM/4.0.0"}
SKIP_GROUPS = ("org.jetbrains.kotlin",)  # the app supplies kotlin-stdlib itself

def pom_path(g, a, v, ext="pom"):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.{ext}")

def fetch(gavs, ext="pom"):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x, ext=ext))]
    if not gavs:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in gavs)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f"<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>"
                f"<version>1</version><dependencies>{deps}</dependencies></project>")
    subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"], check=True,
                   stdout=subprocess.DEVNULL)

def vkey(v):
    out = []
    for part in re.split(r"[.\-]", v):
        m = re.match(r"(\d+)(.*)", part)
        if m:
            out.append((1, int(m.group(1)), m.group(2)))
        else:  # qualifier: alpha < beta < rc < release
            out.append((0, 0, part))
    return out

def clean_version(v):
    v = v.strip()
    m = re.fullmatch(r"\[([^,\]]+)\]", v) or re.fullmatch(r"\[([^,]+),.*", v)
    return m.group(1) if m else v

_cache = {}
CONSTRAINTS = {}
KOTLIN = {}   # (g,a,v) -> kotlin-stdlib version it asks for; the highest kotlin-stdlib any library asks for (the app declares kotlin-stdlib itself)
def read(g, a, v):
    if (g, a, v) in _cache:
        return _cache[(g, a, v)]
    fetch([(g, a, v)])
    text = open(pom_path(g, a, v)).read()
    if "published-with-gradle-metadata" in text:
        # Kotlin-multiplatform root module: the POM's jar is empty; Gradle metadata points at the
        # -android (aar) or -jvm (jar) module that holds the code. Use that one instead.
        import json
        fetch([(g, a, v)], ext="module")
        mod = json.load(open(pom_path(g, a, v, ext="module")))
        targets = {}
        for var in mod.get("variants", []):
            at = var.get("available-at")
            plat = var.get("attributes", {}).get("org.jetbrains.kotlin.platform.type")
            if at and plat in ("androidJvm", "jvm"):
                targets.setdefault(plat, (at["group"], at["module"], at["version"]))
        t = targets.get("androidJvm") or targets.get("jvm")
        if t:
            _cache[(g, a, v)] = ("pom", [t])
            CONSTRAINTS[(g, a, v)] = {}
            return _cache[(g, a, v)]
    root = ET.parse(pom_path(g, a, v)).getroot()
    t = lambda e, n: (e.findtext(f"m:{n}", namespaces=NS) or "").strip()
    packaging = t(root, "packaging") or "jar"
    props = {}
    pe = root.find("m:properties", NS)
    if pe is not None:
        for c in pe:
            props[c.tag.split("}")[1]] = (c.text or "").strip()
    props["project.version"] = v
    managed = {}
    par = root.find("m:parent", NS)
    if par is not None:   # properties and managed versions are inherited from the parent POM
        pp, pm = parent_info(t(par, "groupId"), t(par, "artifactId"), t(par, "version"))
        props = {**pp, **props}
        managed.update(pm)
    for d in root.findall("m:dependencyManagement/m:dependencies/m:dependency", NS):
        dv = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), t(d, "version"))
        if t(d, "scope") != "import" and dv and "$" not in dv:
            managed[(t(d, "groupId"), t(d, "artifactId"))] = clean_version(dv)
    CONSTRAINTS[(g, a, v)] = managed   # Gradle dependency constraints are published as dependencyManagement
    deps = []
    ds = root.find("m:dependencies", NS)
    for d in (ds if ds is not None else []):
        scope = t(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or t(d, "optional") == "true":
            continue
        if t(d, "groupId") in SKIP_GROUPS:
            if t(d, "artifactId") == "kotlin-stdlib" and t(d, "version"):
                KOTLIN[(g, a, v)] = clean_version(t(d, "version"))
            continue
        dv = t(d, "version") or managed.get((t(d, "groupId"), t(d, "artifactId")), "")
        dv = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), dv)
        if not dv or "$" in dv:
            sys.exit(f"cannot resolve version of {t(d,'groupId')}:{t(d,'artifactId')} in {g}:{a}:{v}")
        deps.append((t(d, "groupId"), t(d, "artifactId"), clean_version(dv)))
    _cache[(g, a, v)] = (packaging, deps)
    return _cache[(g, a, v)]

def parent_info(g, a, v):
    fetch([(g, a, v)])
    root = ET.parse(pom_path(g, a, v)).getroot()
    t = lambda e, n: (e.findtext(f"m:{n}", namespaces=NS) or "").strip()
    props, managed = {}, {}
    par = root.find("m:parent", NS)
    if par is not None:
        props, managed = parent_info(t(par, "groupId"), t(par, "artifactId"), t(par, "version"))
    pe = root.find("m:properties", NS)
    for c in (pe if pe is not None else []):
        props[c.tag.split("}")[1]] = (c.text or "").strip()
    props["project.version"] = v
    for d in root.findall("m:dependencyManagement/m:dependencies/m:dependency", NS):
        dv = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), t(d, "version"))
        if t(d, "scope") != "import" and dv and "$" not in dv:
            managed[(t(d, "groupId"), t(d, "artifactId"))] = clean_version(dv)
    return props, managed

def main(roots):
    roots = [tuple(r.split(":")) for r in roots]
    lines = []
    print = lambda x: lines.append(x)
    sel = {(g, a): v for g, a, v in roots}
    while True:
        want = {(g, a): v for g, a, v in roots}
        seen, queue = set(), [(g, a) for g, a, _ in roots]
        while queue:
            fetch([(g, a, sel.get((g, a), want[(g, a)])) for g, a in queue])
            nxt = []
            for ga in queue:
                if ga in seen:
                    continue
                seen.add(ga)
                _, deps = read(*ga, sel.get(ga, want[ga]))
                for dg, da, dv in deps:
                    if dg in SKIP_GROUPS:
                        continue
                    k = (dg, da)
                    if k not in want or vkey(dv) > vkey(want[k]):
                        want[k] = dv
                    if k not in seen:
                        nxt.append(k)
            queue = nxt
        # constraints of reached modules raise versions of modules that are in the graph anyway
        for ga in seen:
            for cga, cv in CONSTRAINTS.get((*ga, sel.get(ga, want[ga])), {}).items():
                if cga in want and vkey(cv) > vkey(want[cga]):
                    want[cga] = cv
        if want == sel:
            break
        sel = want
    # order: dependents before their dependencies (aapt v1: first -S wins, like AGP's overlay order)
    order, done = [], set()
    def visit(ga):
        if ga in done or ga not in sel:
            return
        done.add(ga)
        for dg, da, _ in read(*ga, sel[ga])[1]:
            visit((dg, da))
        order.append(ga)
    for g, a, _ in roots:
        visit((g, a))
    aars, jars = [], []
    for (g, a) in reversed(order):
        v = sel[(g, a)]
        packaging, _ = read(g, a, v)
        (aars if packaging == "aar" else jars if packaging in ("jar", "bundle") else []).append((g, a, v, packaging))
    kv = max((KOTLIN[(g, a, v)] for (g, a), v in sel.items() if (g, a, v) in KOTLIN), key=vkey, default="none")
    who = [f"{g}:{a}" for (g, a), v in sel.items() if KOTLIN.get((g, a, v)) == kv]
    print(f"    <!-- highest kotlin-stdlib requested: {kv} by {' '.join(who[:3])} (the app must declare >= this) -->")
    ex = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
    for g, a, v, p in aars + jars:
        typ = "<type>aar</type>" if p == "aar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{ex}</dependency>")
    for (g, a), v in sorted(sel.items()):
        if read(g, a, v)[0] not in ("aar", "jar", "bundle"):
            print(f"    <!-- {g}:{a}:{v} packaging={read(g,a,v)[0]}: no artifact -->")

    return lines

if __name__ == "__main__":
    if sys.argv[1].endswith(".xml"):
        pom = open(sys.argv[1]).read()
        roots = re.search(r"aar-closure roots:(.*?)-->", pom, re.S).group(1).split()
        body = "\n".join(main(roots)) + "\n    "
        pom = re.sub(r"(<!-- BEGIN aar-closure.*?-->\n).*?(<!-- END aar-closure)", lambda m: m.group(1) + body + m.group(2), pom, flags=re.S)
        open(sys.argv[1], "w").write(pom)
    else:
        sys.stdout.write("\n".join(main(sys.argv[1:])) + "\n")
