#!/usr/bin/env python3
"""Links the app's resources with those of the unpacked Android libraries (AARs) with Debian's
aapt, and gathers the libraries' classes for the android-libs jar.

Usage: android_res.py TARGET MAIN, where TARGET/aar-files holds the AARs (each is unpacked into a
folder of TARGET/aars) and MAIN is src/main (AndroidManifest.xml, res/). Writes TARGET/generated-sources/r (the R classes of the app,
of the packages that legacy files import and of every library), TARGET/resources.ap_ (the
resources apk that Robolectric reads) and TARGET/classes (each AAR's classes.jar and libs/*.jar).
The mends let aapt v1 (API 29) read the libraries' res/; android:lStar, which aapt drops, is put
back into each R after linking."""
import glob, os, re, shutil, subprocess, sys, zipfile

target, main = sys.argv[1], sys.argv[2]
aars = os.path.join(target, 'aars')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['com.velveza.aidata.phone', 'com.velveza.libraryasustorlogin', 'com.velveza.library']


def mend_library_res(root):
    macros = {}
    for f in glob.glob(root + '/*/res/values*/*.xml'):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for d in glob.glob(root + '/*/res/*'):
        if re.search(r'-v(3\d|[4-9]\d)(-|$)', os.path.basename(d)):
            shutil.rmtree(d)  # aapt links against API 29: drop folders for API 30 and later
    for f in glob.glob(root + '/*/res/**/*.xml', recursive=True):
        s = o = open(f, encoding='utf-8').read()
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
        s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
        s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
        s = re.sub(r'<attr name="android:lStar"\s*/>', '', s)
        s = re.sub(r'<dimen name="([^"]+)">(\d+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        if '/layout' in f:
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)


def put_back_lstar(root):
    for f in glob.glob(root + '/**/R.java', recursive=True):
        s = open(f).read()
        m = re.search(r'(public static (?:final )?int\[\] ColorStateListItem = \{)([^}]*)(\};)', s)
        if not m or '0x0101065d' in m.group(2):
            continue
        ids = [x.strip() for x in m.group(2).split(',') if x.strip()]
        new = sorted(ids + ['0x0101065d'], key=lambda x: int(x, 16))
        s = s[:m.start(2)] + '\n            ' + ', '.join(new) + '\n        ' + s[m.end(2):]
        s = re.sub(r'ColorStateListItem_(\w+) = (\d+);',
                   lambda mm: 'ColorStateListItem_%s = %d;' % (mm.group(1), new.index(ids[int(mm.group(2))])), s)
        s = s.replace('public static int ColorStateListItem_android_color',
                      'public static int ColorStateListItem_android_lStar = %d;\n        public static int ColorStateListItem_android_color'
                      % new.index('0x0101065d'), 1)
        open(f, 'w').write(s)


shutil.rmtree(aars, ignore_errors=True)
for f in glob.glob(os.path.join(target, 'aar-files', '*.aar')):
    with zipfile.ZipFile(f) as z:
        z.extractall(os.path.join(aars, os.path.basename(f)[:-4]))
mend_library_res(aars)
packages, res_dirs = [], [os.path.join(main, 'res')]
for aar in sorted(glob.glob(aars + '/*/')):
    manifest = os.path.join(aar, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    if os.path.isdir(os.path.join(aar, 'res')) and os.listdir(os.path.join(aar, 'res')):
        res_dirs.append(os.path.join(aar, 'res'))

r_dir = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
       '-M', os.path.join(main, 'AndroidManifest.xml'), '-I', FRAMEWORK,
       '-J', r_dir, '-F', os.path.join(target, 'resources.ap_'),
       '--extra-packages', ':'.join(APP_PACKAGES + packages)]
if os.path.isdir(os.path.join(main, 'assets')):
    cmd += ['-A', os.path.join(main, 'assets')]
for d in res_dirs:
    cmd += ['-S', d]
if subprocess.run(cmd).returncode != 0:
    sys.exit("aapt failed")
put_back_lstar(r_dir)

classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)
for jar in sorted(glob.glob(aars + '/*/classes.jar') + glob.glob(aars + '/*/libs/*.jar')):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if not name.startswith('META-INF/') or name.endswith('.kotlin_module'):
                z.extract(name, classes)
