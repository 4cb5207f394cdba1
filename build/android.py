#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources).

Maven resolves the AndroidX and other AARs but puts none on a class path, so this step:
1. explodes each AAR: classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes), keeping each META-INF/*.kotlin_module under its own name;
2. copies each AAR's res/ with the fixes Debian's aapt (v1) needs;
3. runs aapt over src/main/res and the libraries' res to write R.java (app and library
   packages) and the resource apk that Robolectric loads.
Usage: android.py BASEDIR TARGETDIR
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# android: attrs newer than the API 29 framework-res, with the ids android-all's android.R$attr gives them.
NEWER_ATTRS = {
    'lStar': 0x01010647,
}


def explode(aar, dest, tag):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                tmp = os.path.join(dest, '.tmp.jar')
                with open(tmp, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('/'):
                            continue
                        out = entry
                        if entry.startswith('META-INF/'):
                            if not entry.endswith('.kotlin_module'):
                                continue
                            out = 'META-INF/%s-%s' % (tag, os.path.basename(entry))
                        path = os.path.join(dest, out)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        with open(path, 'wb') as f:
                            f.write(jar.read(entry))
                os.remove(tmp)


def fix_values(text):
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    # android: attrs inside styleables must not redefine a format.
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    # percent dimens
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return text


def copy_res(aar, dest):
    """Extracts res/ of an AAR to dest with aapt v1 fixes; returns True if it has resources."""
    macros = {}
    files = {}
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name.startswith('res/') and not name.endswith('/'):
                files[name] = z.read(name)
    if not files:
        return False
    for name, data in files.items():
        if name.endswith('.xml') and b'<macro' in data:
            for m in re.finditer(rb'<macro name="([^"]+)">([^<]*)</macro>', data):
                macros[m.group(1).decode()] = m.group(2).decode()
    for name, data in files.items():
        folder = name.split('/')[1]
        if re.search(r'-v(\d+)', folder) and int(re.search(r'-v(\d+)', folder).group(1)) >= 30:
            continue
        path = os.path.join(dest, name)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        if name.endswith('.xml'):
            text = data.decode('utf-8')
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            for key, value in macros.items():
                text = text.replace('@macro/' + key, value)
            if folder.startswith('values'):
                text = fix_values(text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            data = text.encode('utf-8')
        with open(path, 'wb') as f:
            f.write(data)
    return True


def manifest_package(aar):
    with zipfile.ZipFile(aar) as z:
        text = z.read('AndroidManifest.xml').decode('utf-8')
    return re.search(r'package="([^"]+)"', text).group(1)


def newer_attrs_apk(work):
    """An apk of package android declaring the API 30+ attrs, as a second -I for aapt."""
    root = os.path.join(work, 'android-newer')
    values = os.path.join(root, 'res', 'values')
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, 'attrs.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '    <attr name="%s" format="float|reference" />\n' % n for n in NEWER_ATTRS))
    with open(os.path.join(values, 'public.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '    <public type="attr" name="%s" id="0x%08x" />\n' % (n, i) for n, i in NEWER_ATTRS.items()))
    with open(os.path.join(root, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android" />\n')
    apk = os.path.join(work, 'android-newer.apk')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(root, 'AndroidManifest.xml'),
                    '-S', os.path.join(root, 'res'), '-F', apk], check=True)
    return apk


def main():
    base, target = sys.argv[1], sys.argv[2]
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    main_aars = os.path.join(target, 'aars', 'main')
    test_aars = os.path.join(target, 'aars', 'test')
    work = os.path.join(target, 'android')
    res_root = os.path.join(work, 'aar-res')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(res_root)

    packages = []
    res_dirs = []
    main_names = sorted(os.listdir(main_aars))
    for name in main_names:
        aar = os.path.join(main_aars, name)
        tag = name[:-4]
        explode(aar, classes, tag)
        pkg = manifest_package(aar)
        dest = os.path.join(res_root, tag)
        if copy_res(aar, dest):
            res_dirs.append(os.path.join(dest, 'res'))
            packages.append(pkg)
    for name in sorted(os.listdir(test_aars)):
        if name not in main_names:
            explode(os.path.join(test_aars, name), test_classes, name[:-4])
    packages.append('com.karumi.dexter')

    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-I', newer_attrs_apk(work),
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['--extra-packages', ':'.join(sorted(set(packages))),
            '-J', gen, '-F', os.path.join(work, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write('\n'.join(l for l in (result.stdout + result.stderr).splitlines() if 'ResourceType W' not in l))
        sys.exit(result.returncode)


if __name__ == '__main__':
    main()
