#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources; argument: the build directory).

1. Puts each AAR's classes (classes.jar, libs/*.jar) into <build>/classes (test-only AARs: <build>/test-classes),
   jetifying the android.support references of the AARs that still use them.
2. Merges the AARs' manifests into the app's, and links src/main/res with the AARs' res through Debian's aapt:
   the app's R (final ids), each library package's R, and the resource apk that Robolectric loads.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

BUILD = os.path.abspath(sys.argv[1])
BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PACKAGE = "com.jalnolin.bestseller"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

# android.support class names still used by some AARs, and their androidx names
JETIFY = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """Rewrites the class-name strings in a class file's constant pool."""
    if b"android/support/" not in data and b"android.support." not in data:
        return data
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            for old, new in JETIFY:
                s = s.replace(old.encode(), new.encode()).replace(old.replace("/", ".").encode(),
                                                                  new.replace("/", ".").encode())
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            pos += 3 + n
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    return bytes(out + data[pos:])


def unpack_jar(jar_bytes, dest, services):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as z:
        for name in z.namelist():
            if name.endswith("/"):
                continue
            data = z.read(name)
            if name.startswith("META-INF/services/"):
                services.setdefault(name, []).append(data)
                continue
            if name.startswith("META-INF/"):
                continue
            if name.endswith(".class"):
                data = jetify(data)
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)


def aars(kind):
    return sorted(glob.glob(os.path.join(BUILD, "aars", kind, "**", "*.aar"), recursive=True))


def extract(aar):
    """Unzips an AAR once into <build>/aar/<name>; returns that folder."""
    dest = os.path.join(BUILD, "aar", os.path.basename(aar)[:-4])
    if not os.path.exists(os.path.join(dest, ".done")):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        open(os.path.join(dest, ".done"), "w").close()
    return dest


def classes_onto_path(kind, target, skip=()):
    stamp = os.path.join(target, ".aar-classes-" + kind)
    todo = [a for a in aars(kind) if os.path.basename(a) not in skip]
    listed = "\n".join(os.path.basename(a) for a in todo)
    if os.path.exists(stamp) and open(stamp).read() == listed:
        return todo
    shutil.rmtree(target, ignore_errors=True)  # another set of AARs: start the class folder anew
    services = {}
    for aar in todo:
        folder = extract(aar)
        for jar in [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs", "*.jar")):
            if os.path.exists(jar):
                with open(jar, "rb") as f:
                    unpack_jar(f.read(), target, services)
    for name, parts in services.items():
        path = os.path.join(target, name)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "wb") as f:
            f.write(b"\n".join(p.rstrip(b"\n") for p in parts) + b"\n")
    open(stamp, "w").write(listed)
    return todo


def fixed_res(folder):
    """A copy of an AAR's res that Debian's aapt 1 accepts."""
    src = os.path.join(folder, "res")
    dest = os.path.join(folder, "res-aapt1")
    if os.path.exists(dest) or not os.path.isdir(src):
        return dest if os.path.isdir(src) else None
    shutil.copytree(src, dest)
    for path in glob.glob(os.path.join(dest, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        open(path, "w", encoding="utf-8").write(text)
    return dest


def manifest_of(folder):
    path = os.path.join(folder, "AndroidManifest.xml")
    return open(path, encoding="utf-8").read() if os.path.exists(path) else ""


def merged_manifest(folders):
    app = open(os.path.join(BASE, "src", "main", "AndroidManifest.xml"), encoding="utf-8").read()
    perms, parts = [], []
    for folder in folders:
        text = manifest_of(folder)
        text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
        perms += re.findall(r"<uses-permission\b[^>]*/>", text)
        m = re.search(r"<application\b[^>]*?>(.*)</application>", text, re.S)
        if m:
            parts.append(m.group(1))
    body = "\n".join(parts)
    body = re.sub(r'\s+tools:[A-Za-z]+="[^"]*"', "", body)
    perms = [p for p in dict.fromkeys(re.sub(r'\s+tools:[A-Za-z]+="[^"]*"', "", p) for p in perms) if p not in app]
    app = app.replace("</application>", body + "\n    </application>")
    app = re.sub(r"(<application\b)", "\n    ".join(perms) + r"\n    \1", app, count=1)
    app = app.replace("${applicationId}", PACKAGE)
    out = os.path.join(BUILD, "manifest", "AndroidManifest.xml")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, "w", encoding="utf-8").write(app)
    return out


def predeclared_ids(res_dirs):
    ids = set()
    for d in res_dirs:
        for path in glob.glob(os.path.join(d, "**", "*.xml"), recursive=True):
            ids.update(re.findall(r"@\+?id/([A-Za-z0-9_.]+)", open(path, encoding="utf-8", errors="replace").read()))
    dest = os.path.join(BUILD, "ids-res", "values")
    os.makedirs(dest, exist_ok=True)
    with open(os.path.join(dest, "ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")
    return os.path.dirname(dest)


def read_rtxt(path):
    values = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return values


def write_library_r(folders, app_values):
    root = os.path.join(BUILD, "generated-sources", "r")
    for folder in folders:
        rtxt = os.path.join(folder, "R.txt")
        m = re.search(r'package="([^"]+)"', manifest_of(folder))
        if not m or not os.path.exists(rtxt) or m.group(1) == PACKAGE:
            continue
        types = {}
        for (typ, name) in read_rtxt(rtxt):
            if (typ, name) in app_values:
                types.setdefault(typ, []).append((name, app_values[(typ, name)]))
        pkg = m.group(1)
        lines = ["package %s;\n\npublic final class R {" % pkg]
        for typ in sorted(types):
            lines.append("  public static final class %s {" % typ)
            for name, (kind, value) in sorted(types[typ]):
                lines.append("    public static %s %s = %s;" % ("int[]" if kind == "int[]" else "int", name, value))
            lines.append("  }")
        lines.append("}\n")
        path = os.path.join(root, pkg.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write("\n".join(lines))


def main():
    main_aars = classes_onto_path("main", os.path.join(BUILD, "classes"))
    names = {os.path.basename(a) for a in main_aars}
    classes_onto_path("test", os.path.join(BUILD, "test-classes"), skip=names)
    folders = [extract(a) for a in main_aars]
    # aapt: the first -S wins: the app, then third-party, then material, then androidx
    rank = lambda f: 2 if "/androidx/" in main_aars[folders.index(f)] else (
        1 if "/com/google/android/material/" in main_aars[folders.index(f)] else 0)
    ordered = sorted(folders, key=rank)
    res = [os.path.join(BASE, "src", "main", "res")] + [r for r in (fixed_res(f) for f in ordered) if r]
    res.append(predeclared_ids(res))
    manifest = merged_manifest(ordered)
    gen = os.path.join(BUILD, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-J", gen, "--output-text-symbols", os.path.join(BUILD, "manifest"),
           "-F", os.path.join(BUILD, "resources.ap_")]
    for r in res:
        cmd += ["-S", r]
    subprocess.run(cmd, check=True)
    write_library_r(ordered, read_rtxt(os.path.join(BUILD, "manifest", "R.txt")))
    config = os.path.join(BUILD, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, os.path.join(BUILD, "resources.ap_"), PACKAGE))


if __name__ == "__main__":
    main()
