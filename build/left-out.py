#!/usr/bin/env python3
"""Rewrites README.md's "Left out of the build" from pom.xml's exclude list, so the two agree.
Each file is put in its group; build/left-out.txt may give a file or folder a reason of its own
("path<TAB>reason" lines)."""
import os, re
root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
src = os.path.join(root, 'src/main/java')
pom = open(os.path.join(root, 'pom.xml'), encoding='utf-8').read()
out = re.findall(r'<exclude name="([^"*]+)"/>', pom)
out += [os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs if re.search(r'\.\d\.java$', f)]
maps = os.path.join(root, '../shared/map')
lib = set()
if os.path.isdir(maps):
    for f in os.listdir(maps):
        for m in re.finditer(r'^\| ([\w.$]+\.(?:java|kt)) \| lib[:-]', open(os.path.join(maps, f), encoding='utf-8').read(), re.M):
            lib.add(m.group(1))
V1 = ('Activity', 'Ads', 'Billing', 'Dialogs', 'Model', 'Preferences', 'Purchases', 'Receiver', 'Settings', 'Types', 'UI')
V2 = ('_logic/WaterTimeApplication.java', '_logic/Activity/LaunchActivity.java', '_logic/Activity/BannerActivity.java',
      '_logic/Activity/AdsActivity.java', '_logic/MascotSelection/', '_logic/PrizeCode/', 'Components/', 'Database/')
groups = {
    'lib': 'Library internals (copies of Play services, Kotlin, coroutines, Room, Material and other library code) and '
           'the Qonversion SDK\'s Moshi adapters: nothing in the app calls them (it calls the real libraries), none is a '
           'screen or handler, and each leans on other internals of its library that are not in the tree.',
    'v1': 'V1, the oldest TabActivity program: it calls helpers under names that exist nowhere.',
    'v2': 'V2, the older start and its screens (package `_logic.UI` and others).',
    'part': 'Files named A.2.java: more of class A, out until merged into A or renamed.',
    'v3': 'V3, the current program: these reach the Application and MainTabActivity, which can only join '
          'the build together with the screens they start, or still lack classes, members or '
          'resources.',
}
own = {}
extra = os.path.join(root, 'build/left-out.txt')
if os.path.exists(extra):
    for line in open(extra, encoding='utf-8'):
        if '\t' in line:
            k, v = line.rstrip('\n').split('\t', 1)
            own[k] = v
def group(path):
    name = os.path.basename(path)
    rel = path[len('com/velbetra/drinkwater/'):] if path.startswith('com/velbetra/drinkwater/') else None
    if re.search(r'\.\d\.java$', name):
        return 'part'
    if path.startswith('com/qonversion/') or (path.startswith('unnamed/') and name in lib):
        return 'lib'
    if rel is not None:
        if rel.split('/')[0] in V1 and not rel.startswith('Database/AppDb_Impl'):
            return 'v1' if not rel.startswith('Database/') or 'Water' in rel else 'v2'
        text = open(os.path.join(src, path), encoding='utf-8', errors='replace').read()
        if rel.startswith(V2) or re.search(r'^package com\.velbetra\.drinkwater\._logic\.UI\b', text, re.M):
            return 'v2'
    return 'v3'
listed = {}
for path in out:
    key = next((k for k in own if path == k or path.startswith(k.rstrip('/') + '/')), None)
    listed.setdefault(('own', own[key]) if key else ('group', group(path)), []).append(path)
text = ['## Left out of the build', '',
        'pom.xml\'s exclude list keeps these files of src/main/java out of the build; `mvn -Pall process-classes` '
        'compiles them and lists their errors. '
        'This section is written by `python3 build/left-out.py` from that list.', '']
for (kind, key), paths in sorted(listed.items(), key=lambda kv: (kv[0][0] != 'own', kv[0][1])):
    text.append('### ' + (groups[key] if kind == 'group' else key) + ' (%d)' % len(paths))
    text.append('')
    text.append(', '.join('`%s`' % p for p in sorted(paths)))
    text.append('')
readme = os.path.join(root, 'README.md')
body = open(readme, encoding='utf-8').read() if os.path.exists(readme) else ''
body = body.split('## Left out of the build')[0].rstrip('\n') + '\n\n' + '\n'.join(text)
open(readme, 'w', encoding='utf-8').write(body)
