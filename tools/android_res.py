#!/usr/bin/env python3
"""Build step between Maven and Debian's aapt (called by pom.xml in generate-sources).

1. Unzips each AAR that maven-dependency-plugin copied to <build>/aar and puts its classes.jar
   and libs/*.jar into <build>/classes, so they are on the compile and test class path.
2. Copies the AARs' resources, rewritten where the old aapt rejects them.
3. Links src/main/res with them into <build>/resources.ap_ and R.java (package com.selvovo.android).
4. Writes a small R class for each AAR package, with the ids of the app's R.
5. Writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

APP_PACKAGE = 'com.selvovo.android'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

build = os.path.abspath(sys.argv[1])
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
aar_dir, work = os.path.join(build, 'aar'), os.path.join(build, 'aar-x')
classes, gen = os.path.join(build, 'classes'), os.path.join(build, 'generated-sources', 'r')
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(root, 'src', 'main', 'res')
stamp = os.path.join(build, 'android-res.stamp')


def newest(path):
    times = [os.path.getmtime(path)]
    for d, _, files in os.walk(path):
        times += [os.path.getmtime(os.path.join(d, f)) for f in files]
    return max(times)


def unpack_aars():
    libs = []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(work, name[:-4])
        done = os.path.join(out, '.unpacked')
        if not os.path.exists(done):
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')]
            if os.path.isdir(os.path.join(out, 'libs')):
                jars += [os.path.join(out, 'libs', j) for j in os.listdir(os.path.join(out, 'libs'))]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        # Kotlin finds the top-level functions of a library through its .kotlin_module files.
                        z.extractall(classes, [m for m in z.namelist()
                                               if not m.startswith('META-INF/') or m.endswith('.kotlin_module')])
            open(done, 'w').close()
        package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
        libs.append((name[:-4], out, package))
    return libs


def fix_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for k, v in macros.items():
        text = text.replace('@macro/' + k + '<', v + '<').replace('"@macro/' + k + '"', '"' + v + '"')
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'(<attr name="android:[^"]+") format="[^"]+"', r'\1', text)
    text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def copy_res(name, src, macros):
    dst = os.path.join(build, 'aar-res', name)
    shutil.rmtree(dst, ignore_errors=True)
    for folder in os.listdir(src):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) >= 31:
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            data = open(os.path.join(src, folder, f), 'rb').read()
            if f.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    text = fix_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                for k, v in macros.items():
                    text = text.replace('@macro/' + k, v)
                data = text.encode('utf-8')
            open(os.path.join(dst, folder, f), 'wb').write(data)
    return dst


def shim_apk():
    d = os.path.join(build, 'shim')
    os.makedirs(os.path.join(d, 'res', 'values'), exist_ok=True)
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>')
    open(os.path.join(d, 'res', 'values', 'attrs.xml'), 'w').write(
        '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>')
    apk = os.path.join(d, 'shim.apk')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'),
                    '-S', os.path.join(d, 'res'), '-I', FRAMEWORK, '-F', apk], check=True)
    return apk


def read_symbols(path):
    rows = []
    for line in open(path):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            rows.append(parts)
    return rows


def write_lib_r(package, lib_symbols, app_values):
    types = {}
    for kind, rtype, name, _ in lib_symbols:
        value = app_values.get((rtype, name))
        if value is None:
            continue
        types.setdefault(rtype, []).append((kind, name, value))
    out = os.path.join(gen, *package.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for rtype, rows in sorted(types.items()):
            f.write('    public static final class %s {\n' % rtype)
            for kind, name, value in rows:
                if kind == 'int[]':
                    f.write('        public static final int[] %s = %s;\n' % (name, value))
                else:
                    f.write('        public static final int %s = %s;\n' % (name, value))
            f.write('    }\n')
        f.write('}\n')


def main():
    os.makedirs(classes, exist_ok=True)
    libs = unpack_aars()
    inputs = max(newest(app_res), os.path.getmtime(manifest), os.path.getmtime(__file__), newest(aar_dir))
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= inputs:
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    macros = {}
    for _, out, _ in libs:
        values = os.path.join(out, 'res', 'values', 'values.xml')
        if os.path.exists(values):
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(values).read()))
    res_dirs = []
    for name, out, _ in sorted(libs, key=lambda l: (not l[0].startswith('material'), l[0])):
        if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
            res_dirs += ['-S', copy_res(name, os.path.join(out, 'res'), macros)]
    symbols = os.path.join(build, 'r-symbols')
    os.makedirs(symbols, exist_ok=True)
    subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-S', app_res] + res_dirs +
                   ['-I', FRAMEWORK, '-I', shim_apk(), '--custom-package', APP_PACKAGE, '-J', gen,
                    '--output-text-symbols', symbols, '-F', os.path.join(build, 'resources.ap_')], check=True)
    app_values = {(t, n): v for _, t, n, v in read_symbols(os.path.join(symbols, 'R.txt'))}
    for _, out, package in libs:
        if package != APP_PACKAGE and os.path.exists(os.path.join(out, 'R.txt')):
            write_lib_r(package, read_symbols(os.path.join(out, 'R.txt')), app_values)
    config = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (os.path.join(build, 'resources.ap_'), manifest, APP_PACKAGE))
    open(stamp, 'w').close()


main()
