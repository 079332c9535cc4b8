/*
 * Holds one method's entry against the constPool it is given: name and descriptor indexes, a
 * cached name, and an attribute list created only when first needed. Attribute getters and setters
 * go through BytecodeAttribute.lookup and BytecodeAttribute.remove, keyed by attribute name.
 * writeStackMapTable does the heavy work. When classFile.a_4 is at least 50 and a Code attribute
 * exists, it collects frames for the code and runs them through a stackmap b instance. It then
 * encodes them into a byte stream whose first two bytes get the record count. Last, it calls
 * remove for "StackMapTable" on the code attribute's list and adds the new attribute when one was
 * built.
 */
package unnamed;

import java.util.ArrayList;

public class MethodBuilder {
    public javassist.bytecode.o constPool;
    /**
     * Stays null until something is first added; getters pass it to BytecodeAttribute.lookup as it
     * is.
     */
    public ArrayList attributes;
    public int position;
    public int nameIndex;
    /**
     * Cache for getName; while it is null, the name is read from constPool through nameIndex.
     */
    public String name;
    public int descriptorIndex;

    /**
     * This form leaves the attribute list null and the name uncached, so getName falls back to the
     * pool.
     */
    public MethodBuilder(javassist.bytecode.o cp) {
        this.constPool = cp;
        this.attributes = null;
    }

    /**
     * Stores both cp.m results as indexes and fills the name cache with methodName, so getName
     * never reads the pool for this instance.
     */
    public MethodBuilder(javassist.bytecode.o cp, String methodName, String desc) {
        this(cp);
        this.position = 0;
        this.nameIndex = cp.m(methodName);
        this.name = methodName;
        this.descriptorIndex = this.constPool.m(desc);
    }

    public final String getName() {
        if (this.name == null) {
            this.name = this.constPool.E(this.nameIndex);
        }
        return this.name;
    }

    public final String getDescriptor() {
        return this.constPool.E(this.descriptorIndex);
    }

    /**
     * Creates the list on first use, then calls BytecodeAttribute.remove with info's name before
     * appending info.
     */
    public final void addAttribute(BytecodeAttribute info) {
        if (this.attributes == null) {
            this.attributes = new ArrayList();
        }
        BytecodeAttribute.remove(info.getName(), this.attributes);
        this.attributes.add(info);
    }

    public final javassist.bytecode.k getCodeAttribute() {
        return (javassist.bytecode.k) BytecodeAttribute.lookup("Code", this.attributes);
    }

    public final ThrowsAttribute getExceptionsAttribute() {
        return (ThrowsAttribute) BytecodeAttribute.lookup("Exceptions", this.attributes);
    }

    public final BytecodeAttribute getAttribute(String name) {
        return BytecodeAttribute.lookup(name, this.attributes);
    }

    /**
     * Calls BytecodeAttribute.remove under "Code", creates the list if it is null, then appends
     * attr; setExceptionsAttribute follows the same steps under "Exceptions".
     */
    public final void setCodeAttribute(javassist.bytecode.k attr) {
        BytecodeAttribute.remove("Code", this.attributes);
        if (this.attributes == null) {
            this.attributes = new ArrayList();
        }
        this.attributes.add(attr);
    }

    public final void setExceptionsAttribute(ThrowsAttribute attr) {
        BytecodeAttribute.remove("Exceptions", this.attributes);
        if (this.attributes == null) {
            this.attributes = new ArrayList();
        }
        this.attributes.add(attr);
    }

    @Override
    public final String toString() {
        return this.getName() + " " + this.getDescriptor();
    }

    public final void writeStackMapTable(javassist.c pool, javassist.bytecode.f classFile) throws StackMapException {
        // Nothing is read or changed unless classFile.a_4 is at least 50 and the method has a Code
        // attribute.
        if (classFile.a_4 >= 50) {
            javassist.bytecode.k codeAttr = getCodeAttribute();
            if (codeAttr != null) {
                javassist.bytecode.k code = getCodeAttribute();
                javassist.bytecode.m0 stackmap = null;
                // Breaking out of this block leaves stackmap null, so the removal below still runs
                // but nothing is added.
                build:
                {
                    if (code != null) {
                        javassist.bytecode.stackmap.f[] frames;
                        try {
                            // A null frame array and a stackmap.a.b exception lead to the same
                            // result: no table is built.
                            frames = javassist.bytecode.stackmap.f.c(this, code);
                            if (frames == null) {
                                break build;
                            }
                        } catch (javassist.bytecode.stackmap.a.b e) {
                            break build;
                        }
                        // Calls r, p, u and q on mapMaker for the frames before any frame is
                        // encoded, and the encoding below then reads fields of those same frames.
                        javassist.bytecode.stackmap.b mapMaker = new javassist.bytecode.stackmap.b(pool, this, code);
                        int index;
                        try {
                            byte[] bytecode = code.a_6;
                            index = 0;
                            // frames[0] goes to r first; then each frame whose a is still null
                            // goes to p.
                            mapMaker.r(bytecode, frames[0]);
                            for (javassist.bytecode.stackmap.f frame : frames) {
                                if (frame.a == null) {
                                    mapMaker.p(bytecode, frame);
                                    // When such a frame's handler points to a target whose a is
                                    // also null, u and p run on that target too, and its c is set
                                    // to 1, which the encoding loop later reads as incoming.
                                    javassist.bytecode.stackmap.a.a_2 handler = ((javassist.bytecode.stackmap.a) frame).a;
                                    if (handler != null) {
                                        javassist.bytecode.stackmap.f target = (javassist.bytecode.stackmap.f) handler.a;
                                        if (target.a == null) {
                                            mapMaker.u(target, handler.a_4);
                                            mapMaker.p(bytecode, target);
                                            target.c = 1;
                                        }
                                    }
                                }
                            }
                            // A TypeResolveException becomes a StackMapException, which the outer
                            // catch then wraps again together with this method.
                            try {
                                mapMaker.q(frames);
                            } catch (TypeResolveException e) {
                                throw new StackMapException("failed to resolve types", e);
                            }
                        } catch (StackMapException e) {
                            throw new StackMapException(this, e);
                        }
                        javassist.bytecode.m0.k writer = new javassist.bytecode.m0.k(32);
                        int length = frames.length;
                        javassist.bytecode.stackmap.f prevFrame = frames[0];
                        // The first delta is frames[0].b; when that frame's c is positive, a
                        // writer.c(0) record goes first and one is taken off, e.g. b = 7 becomes
                        // 6.
                        int offsetDelta = ((javassist.bytecode.stackmap.a) prevFrame).b;
                        if (prevFrame.c > 0) {
                            writer.c(0);
                            offsetDelta--;
                        }
                        int i = 1;
                        while (i < length) {
                            javassist.bytecode.stackmap.f frame = frames[i];
                            javassist.bytecode.stackmap.a prev = frames[i - 1];
                            int incoming = frame.c;
                            // incoming above 1 always takes this branch and below 1 never does;
                            // exactly 1 takes it only when the previous frame's a_4 is true.
                            if (incoming > 1 ? true : incoming < 1 ? false : prev.a_4) {
                                javassist.bytecode.stackmap.d[] locals = frame.a;
                                if (locals != null) {
                                    // shrink the local count while the trailing entry may be dropped
                                    int count;
                                    int last;
                                    // Example: with 5 locals, where the last two have j() equal to
                                    // e.a and neither entry before them reports i(), count drops
                                    // to 3 and stops at the third local, whose j() differs.
                                    for (count = locals.length; count > 0; count = last) {
                                        javassist.bytecode.stackmap.d[] current = frame.a;
                                        last = count - 1;
                                        if (current[last].j() != javassist.bytecode.stackmap.e.a
                                                || count > 1 && frame.a[count - 2].i()) {
                                            break;
                                        }
                                    }
                                    frame.e_3 = count;
                                }
                                int prevCount = prevFrame.e_3;
                                javassist.bytecode.stackmap.d[] prevLocals = prevFrame.a;
                                int curCount = frame.e_3;
                                javassist.bytecode.stackmap.d[] curLocals = frame.a;
                                // shared is the smaller of the two local counts, e.g. 4 previous
                                // and 6 current locals give diff 2 and shared 4.
                                int diff = curCount - prevCount;
                                int shared;
                                if (diff > 0) {
                                    shared = prevCount;
                                } else {
                                    shared = curCount;
                                }
                                // compare the locals both frames have in common
                                int same;
                                // index starts at 0 for every frame, so the scan covers the shared
                                // locals from the first one on, and same stays 1 only if every
                                // pair passes d.
                                while (true) {
                                    if (index >= shared) {
                                        same = 1;
                                        break;
                                    }
                                    if (!prevLocals[index].d(curLocals[index])) {
                                        same = 0;
                                        break;
                                    }
                                    index++;
                                }
                                int localsDiff;
                                // When the shared locals match, localsDiff is the n count over the
                                // extra locals, negated when the current frame has no more locals
                                // than the previous one. -100 marks a mismatch, and every stackTop
                                // then leads to a full frame.
                                if (same != 0) {
                                    if (diff > 0) {
                                        localsDiff = javassist.bytecode.stackmap.b.n(curLocals, shared, curCount);
                                    } else {
                                        localsDiff = -javassist.bytecode.stackmap.b.n(prevLocals, shared, prevCount);
                                    }
                                } else {
                                    localsDiff = -100;
                                }
                                int stackTop = frame.d_3;
                                written:
                                {
                                    fullFrame:
                                    {
                                        // With an empty stack, unchanged locals write writer.c. A
                                        // drop of 1 to 3 writes the byte 251 + localsDiff (e.g. -2
                                        // gives 249) and then writer.e. A gain of 1 to 3 writes
                                        // writer.a with the appended locals. Anything else becomes
                                        // a full frame.
                                        if (stackTop == 0) {
                                            if (localsDiff == 0) {
                                                writer.c(offsetDelta);
                                            } else if (localsDiff < 0 && localsDiff >= -3) {
                                                // writer.a_4 is raised by hand because this record
                                                // is written straight to writer.a; its final value
                                                // becomes the count in the first two bytes.
                                                writer.a_4++;
                                                writer.a.write(251 - -localsDiff);
                                                writer.e(offsetDelta);
                                            } else {
                                                if (localsDiff <= 0 || localsDiff > 3) {
                                                    break fullFrame;
                                                }
                                                int[] appended = new int[localsDiff];
                                                int curNum = frame.e_3;
                                                int prevNum = prevFrame.e_3;
                                                writer.a(offsetDelta, mapMaker.o(curNum - prevNum, prevNum, appended, frame.a), appended);
                                            }
                                        } else if (stackTop == 1 && localsDiff == 0) {
                                            javassist.bytecode.stackmap.d top = frame.b[0];
                                            writer.d(offsetDelta, top.h(), top.g(mapMaker.a_4));
                                        } else {
                                            if (stackTop != 2 || localsDiff != 0) {
                                                break fullFrame;
                                            }
                                            javassist.bytecode.stackmap.d top = frame.b[0];
                                            if (!top.i()) {
                                                break fullFrame;
                                            }
                                            writer.d(offsetDelta, top.h(), top.g(mapMaker.a_4));
                                        }
                                        break written;
                                    }
                                    // A full frame encodes every stack entry and all e_3 locals
                                    // through mapMaker.o, passing both the tag arrays and the data
                                    // arrays to writer.b.
                                    int[] stackData = new int[stackTop];
                                    int[] stackTags = mapMaker.o(stackTop, 0, stackData, frame.b);
                                    int localCount = frame.e_3;
                                    int[] localData = new int[localCount];
                                    writer.b(offsetDelta, mapMaker.o(localCount, 0, localData, frame.a), localData, stackTags, stackData);
                                }
                                // Each later delta is b minus 1, e.g. b = 5 stores 4; prevFrame
                                // moves forward only for frames handled in this branch.
                                offsetDelta = ((javassist.bytecode.stackmap.a) frame).b - 1;
                                prevFrame = frame;
                            } else {
                                javassist.bytecode.stackmap.a block = frame;
                                // For incoming 0, a writer.c record is written and the delta
                                // restarts at this frame's b minus 1. Otherwise b is added to the
                                // pending delta, so the next written record covers this frame too,
                                // e.g. pending 4 plus b 3 gives 7.
                                if (incoming == 0) {
                                    writer.c(offsetDelta);
                                    offsetDelta = block.b - 1;
                                } else {
                                    offsetDelta += block.b;
                                }
                            }
                            i++;
                            // index must restart at 0, or the next frame's comparison would skip
                            // its leading locals.
                            index = 0;
                        }
                        javassist.bytecode.o cp = mapMaker.a_4;
                        byte[] bytes = writer.a.toByteArray();
                        // The count held in writer.a_4 is written into the bytes at offset 0
                        // before the attribute is built on mapMaker.a_4.
                        ByteArrayUtil.writeShort(writer.a_4, bytes, 0);
                        stackmap = new javassist.bytecode.m0(cp, bytes);
                    }
                }
                // Runs whether or not a table was built; a new attribute is added only after this
                // removal call, and only when the build succeeded.
                BytecodeAttribute.remove("StackMapTable", codeAttr.a_7);
                if (stackmap != null) {
                    codeAttr.a_7.add(stackmap);
                }
            }
        }
    }
}
