#!/usr/bin/env python3
"""The Android part of the Maven build (no Android SDK here): unpacks the AARs onto the class path, jetifies
SmartRefreshLayout (built against the old support library), turns data-binding layouts into plain ones the way
Android's build does, and runs Debian's aapt for R.java and the resource package Robolectric loads.
Usage: android_resources.py <build dir> <framework-res.apk>"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile
from xml.dom import minidom

TARGET, FRAMEWORK = sys.argv[1], sys.argv[2]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAIN = os.path.join(ROOT, 'src', 'main')

# Support-library names the SmartRefreshLayout classes use, and their AndroidX names (as Jetifier maps them)
JETIFY = [('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
          ('android/support/v4/view/', 'androidx/core/view/'),
          ('android/support/v4/content/', 'androidx/core/content/'),
          ('android/support/v4/app/', 'androidx/fragment/app/'),
          ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
          ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
          ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
          ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
          ('android/support/annotation/', 'androidx/annotation/')]
JETIFY += [(a.replace('/', '.'), b.replace('/', '.')) for a, b in JETIFY]


def jetify(data):
    """Rewrites the UTF8 entries of a class file's constant pool; the rest of the file keeps its indices."""
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old.encode(), new.encode())
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b''.join(out)


def extract_jar(jar_bytes, dest, rewrite):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or (name.startswith('META-INF/') and not name.endswith('.kotlin_module')):
                continue
            data = jar.read(name)
            if rewrite and name.endswith('.class'):
                data = jetify(data)
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)


def unpack_aars(folder, classes, skip=()):
    """Unzips each AAR once; returns (package, res dir) of those with resources."""
    found = []
    for aar in sorted(glob.glob(os.path.join(TARGET, folder, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        if name in skip:
            continue
        dest = os.path.join(TARGET, 'aar', name)
        stamp = os.path.join(dest, '.unpacked-' + os.path.basename(classes))
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
                for jar in [n for n in z.namelist() if n == 'classes.jar' or re.match(r'libs/.*\.jar$', n)]:
                    extract_jar(z.read(jar), classes, name.startswith('refresh-'))
            fix_values(os.path.join(dest, 'res'))
            open(stamp, 'w').close()
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            package = re.search(r'package="([^"]+)"', open(os.path.join(dest, 'AndroidManifest.xml')).read()).group(1)
            found.append((package, res))
    return found


def fix_values(res):
    """Rewrites the two aapt2-only forms aapt 10 can't read, keeping their meaning."""
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'(<declare-styleable.*?</declare-styleable>)',
                     lambda m: re.sub(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?',
                                           r'<attr \1', m.group(1)), new, flags=re.S)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def plain_layout(src, dest):
    """A <layout> file becomes its root view: the root tagged layout/<name>_0, each view with @{} or @={}
    tagged binding_N in document order and stripped of those attributes, as Android's data-binding build does."""
    doc = minidom.parse(src)
    layout = doc.documentElement
    if layout.tagName != 'layout':
        shutil.copyfile(src, dest)
        return
    root = [n for n in layout.childNodes if n.nodeType == n.ELEMENT_NODE and n.tagName != 'data'][0]
    for name, value in layout.attributes.items():
        if name.startswith('xmlns') and not root.hasAttribute(name):
            root.setAttribute(name, value)
    counter = [0]

    def walk(node):
        expressions = [a for a, v in node.attributes.items() if re.match(r'@=?\{', v)]
        for a in expressions:
            node.removeAttribute(a)
        if node is root:
            node.setAttribute('android:tag', 'layout/%s_0' % os.path.basename(src)[:-4])
        elif expressions:
            counter[0] += 1
            node.setAttribute('android:tag', 'binding_%d' % counter[0])
        for child in node.childNodes:
            if child.nodeType == child.ELEMENT_NODE:
                walk(child)
    walk(root)
    with open(dest, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n' + root.toxml())


def main():
    classes = os.path.join(TARGET, 'classes')
    aars = unpack_aars('aars', classes)
    main_names = {os.path.basename(a)[:-4] for a in glob.glob(os.path.join(TARGET, 'aars', '*.aar'))}
    unpack_aars('test-aars', os.path.join(TARGET, 'test-aar-classes'), skip=main_names)
    res = os.path.join(TARGET, 'res')
    shutil.rmtree(res, ignore_errors=True)
    for folder in glob.glob(os.path.join(MAIN, 'res', '*')):
        out = os.path.join(res, os.path.basename(folder))
        os.makedirs(out)
        for f in glob.glob(os.path.join(folder, '*')):
            if os.path.basename(folder).startswith('layout') and f.endswith('.xml'):
                plain_layout(f, os.path.join(out, os.path.basename(f)))
            else:
                shutil.copyfile(f, os.path.join(out, os.path.basename(f)))
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    packages = ['com.cyrovo.common'] + sorted({p for p, _ in aars})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(MAIN, 'AndroidManifest.xml'), '-S', res]
    for _, r in aars:
        cmd += ['-S', r]
    if os.path.isdir(os.path.join(MAIN, 'assets')):
        cmd += ['-A', os.path.join(MAIN, 'assets')]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_'), '--extra-packages', ':'.join(packages)]
    sys.exit(subprocess.run(cmd).returncode)


main()
