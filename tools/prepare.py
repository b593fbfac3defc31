#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): stages the app's sources, unpacks the .aar libraries
(classes into target/classes, resources edited for Debian's aapt v1), runs aapt to make R and the
resource apk, and writes Robolectric's test_config.properties."""
import os, re, shutil, subprocess, sys, zipfile, glob

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, 'target')
framework = '/usr/share/android-framework-res/framework-res.apk'


def stage_sources():
    src = os.path.join(root, 'src/main/java')
    out = os.path.join(target, 'staged-src')
    shutil.rmtree(out, ignore_errors=True)
    listed = set()
    with open(os.path.join(root, 'staged.txt')) as f:
        for line in f:
            line = line.split('#')[0].strip()
            if line:
                listed.add(line)
    for d, _, files in os.walk(src):
        for name in files:
            path = os.path.join(d, name)
            rel = os.path.relpath(path, root)
            if rel in listed or not name.endswith(('.kt', '.java')):
                continue
            dest = os.path.join(out, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(path, dest)


def edit_res(res):
    for d in glob.glob(os.path.join(res, '*')):
        m = re.search(r'-v(\d+)$', os.path.basename(d))
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(d)
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        folder = os.path.basename(os.path.dirname(path))
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
        if not folder.startswith('values'):
            new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                     r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r'<attr \1', new)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar"/>', new)
        new = re.sub(r'<item name="android:lStar">[^<]*</item>', '', new)
        new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def unpack_aars():
    """Unpacks each .aar once (a stamp in target/classes marks it) and returns its edited res folder and package."""
    aars = sorted(glob.glob(os.path.join(target, 'aars', '*.aar')))
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, 'aar', name)
        stamp = os.path.join(classes, '.aar-' + name)
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if not entry.endswith('/') and not entry.startswith('META-INF/MANIFEST'):
                                z.extract(entry, classes)
            if os.path.isdir(os.path.join(out, 'res')):
                edit_res(os.path.join(out, 'res'))
            open(stamp, 'w').close()
        res = os.path.join(out, 'res')
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        r_txt = os.path.join(out, 'R.txt')
        if res in res_dirs or (os.path.exists(r_txt) and os.path.getsize(r_txt) > 0):
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    extra = os.path.join(target, 'extra-res', 'values')
    os.makedirs(extra, exist_ok=True)
    with open(os.path.join(extra, 'attrs.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n    <attr name="android_lStar" format="float"/>\n</resources>\n')
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, 'resources.ap_')
    assets = os.path.join(root, 'src/main/assets')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(root, 'src/main/AndroidManifest.xml'),
           '-I', framework, '-S', os.path.join(root, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-S', os.path.dirname(extra)]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', gen, '--custom-package', 'com.zaldeto.zaldeto', '--extra-packages', ':'.join(sorted(set(packages))), '-F', apk]
    subprocess.check_call(cmd)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.zaldeto.zaldeto\n'
                % (apk, os.path.join(root, 'src/main/AndroidManifest.xml'), assets))


if __name__ == '__main__':
    stage_sources()
    run_aapt(*unpack_aars())
