#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins every resource written under src/main/res to the number the
first commit's R classes give it (they share one id space), and ids.xml for every pinned id.
The one anim goes to type 0x7f10 (aapt 1 needs type 0x01 to be attr). Run after adding resources."""
import os, re, glob
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(root, 'src/main/res')
nums = {}
for r in ['com/garrolin/modo/gm', 'com/lorriria/sdk', 'com/lorriria/driverlibrary', 'com/gm/library']:
    src = open(os.path.join(root, 'src/main/java', r, 'R.java'), encoding='utf-8').read()
    parts = re.split(r'public static final class (\w+)', src)
    for cls, body in zip(parts[1::2], parts[2::2]):
        for name, v in re.findall(r'(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', body):
            nums.setdefault((cls, name), int(v, 0))
found = set()
for d in os.listdir(res):
    t = d.split('-')[0]
    for f in glob.glob(os.path.join(res, d, '*')):
        if t == 'values':
            if f.endswith(('public.xml', 'ids.xml')): continue
            x = open(f, encoding='utf-8').read()
            for tag, name in re.findall(r'<(string|color|dimen|style|integer|array|string-array|item type="id")\s+name="([^"]+)"', x):
                found.add(({'string-array': 'array', 'item type="id"': 'id'}.get(tag, tag), name.replace('.', '_')))
        else:
            found.add((t, os.path.basename(f).split('.')[0]))
        if t == 'layout':
            for name in re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()):
                found.add(('id', name))
pub, ids = [], []
for t, n in sorted(found):
    if t == 'anim':
        v = 0x7f100000 + sorted(x for tt, x in found if tt == 'anim').index(n)
    elif (t, n) in nums:
        v = nums[(t, n)]
    else:
        continue
    name = n
    if t == 'style':
        name = re.search(r'<style\s+name="(%s)"' % n.replace('_', '[._]'), ''.join(open(f, encoding='utf-8').read() for f in glob.glob(res + '/values*/*.xml'))).group(1)
    pub.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, name, v))
    if t == 'id': ids.append('    <item type="id" name="%s"/>' % n)
head = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
open(os.path.join(res, 'values/public.xml'), 'w').write(head + '\n'.join(pub) + '\n</resources>\n')
open(os.path.join(res, 'values/ids.xml'), 'w').write(head + '\n'.join(ids) + '\n</resources>\n')
