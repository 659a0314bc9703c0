#!/usr/bin/env python3
"""Gives the anim type of an aapt resource package the type id 0x01 that R.java gives it.

aapt (v1) aborts unless type 0x01 is attr, so res/values/public.xml pins the anims at
0x7f02xxxx; this swaps the ids of types 1 and 2 (attr, which holds nothing here, and anim),
with their names in the type string pool, in the package's resources.arsc.
Usage: anim_type_first.py target/resources.ap_
"""
import struct
import sys
import zipfile


def swap_types(arsc):
    arsc = bytearray(arsc)
    pos = struct.unpack_from("<H", arsc, 2)[0]
    while pos < len(arsc):
        kind, header, size = struct.unpack_from("<HHI", arsc, pos)
        if kind == 0x0200:  # the package
            type_strings = pos + struct.unpack_from("<I", arsc, pos + 268)[0]
            offsets = type_strings + struct.unpack_from("<H", arsc, type_strings + 2)[0]
            first, second = struct.unpack_from("<II", arsc, offsets)
            struct.pack_into("<II", arsc, offsets, second, first)
            chunk = pos + header
            while chunk < pos + size:
                ckind, _, csize = struct.unpack_from("<HHI", arsc, chunk)
                if ckind in (0x0201, 0x0202) and arsc[chunk + 8] in (1, 2):
                    arsc[chunk + 8] = 3 - arsc[chunk + 8]
                chunk += csize
        pos += size
    return bytes(arsc)


def main(path):
    with zipfile.ZipFile(path) as zin:
        entries = [(info, zin.read(info)) for info in zin.infolist()]
    with zipfile.ZipFile(path, "w") as zout:
        for info, data in entries:
            zout.writestr(info, swap_types(data) if info.filename == "resources.arsc" else data)


if __name__ == "__main__":
    main(sys.argv[1])
