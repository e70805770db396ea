/*
 * Reads a bitmap-font asset into fields describing its glyph grid and per-character widths, then
 * uploads its pixels as an OpenGL ES 1.0 texture. Both loaders parse the same layout: two
 * signature bytes, four little-endian ints (texture width, texture height, cell width, cell
 * height), a bits-per-pixel byte, a first-character byte, 256 width bytes, then width*height*BPP/8
 * pixel bytes. Each loader stores the pixel rows bottom-first, then calls glTexImage2D. That call
 * writes into whatever texture is bound to GL_TEXTURE_2D, so callers must bind one on the GL
 * thread first. LoadFont returns false on a bad signature, while LoadFontAlt throws the
 * IOException unchecked.
 */
package com.helper.glengine;

import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.GLES10;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class COpenGLBitmapFont {
    public Context mContext;
    
    public int fntCellWidth;
    public int fntCellHeight;
    /**
     * Glyph cells per texture row, the texture width divided by the cell width; e.g. 256/16 gives
     * 16.
     */
    public int colCount;
    public int firstCharOffset;
    /**
     * Indexed by character code 0..255 and filled from the 256 width bytes; the array is allocated
     * once in the constructor and overwritten by each load.
     */
    public int[] charWidth;
    /**
     * Bits per pixel from the header; 8, 24 and 32 select alpha, RGB and RGBA uploads.
     */
    public int BPP;
    public int fntTexWidth;
    public int fntTexHeight;
    

    public COpenGLBitmapFont(Context context) {
        mContext = context;
        charWidth = new int[256];
    }

    public java.lang.Boolean LoadFont(String assetname) throws java.io.IOException {
        byte[] fileData;
        InputStream is;
        DataInputStream din;
        int fsize = 0;

        //-----------------------------------------------------------
        //Load the entire font texture into memory as a byte array so we can use it per character
        //-----------------------------------------------------------
        is = mContext.getAssets().open(assetname, AssetManager.ACCESS_BUFFER);

        din = new DataInputStream(is);
        int check1;
        int check2;

        try {
            check1 = din.readUnsignedByte();
            check2 = din.readUnsignedByte();

            if(check1!=0xBF || check2!=0xF2) {
                return false;
            }

            // readInt is big-endian, so flipEndian recovers the file's little-endian value: bytes
            // 00 01 00 00 read as 0x00010000 and become 256.
            fntTexWidth = flipEndian(din.readInt());
            fntTexHeight = flipEndian(din.readInt());
            fntCellWidth = flipEndian(din.readInt());
            fntCellHeight = flipEndian(din.readInt());

            // Checked before the division below, which would throw ArithmeticException on a zero
            // cell width.
            if(fntCellWidth<=0 || fntCellHeight<=0) {
                throw new IOException("Invalid header content");
            }

            colCount = fntTexWidth/fntCellWidth;

            BPP = din.readUnsignedByte();
            firstCharOffset = din.readUnsignedByte();

            for(int i=0;i<256;i++) {
                charWidth[i] = din.readUnsignedByte();
            }

            //---------------------------------
            //Get the size of the file data section

            fsize = fntTexWidth*fntTexHeight*(BPP/8);

            // Sized as width*height*(BPP/8): a 256x256 texture at 32 BPP needs 262144 bytes, and
            // integer division makes any BPP below 8 give zero bytes.
            fileData = new byte[fsize];

            // Reads the whole pixel section; a file that ends early throws EOFException.
            din.readFully(fileData, 0, fsize);
        } finally {
            // Closing the DataInputStream also closes the asset stream it wraps, on both the
            // normal and the failing path.
            din.close();
        }

        ByteBuffer buffer = ByteBuffer.allocate(fsize);

        //Upside-down texture for OpenGL, so load the bits bottom row first
        int row = 0;
        int poffset = 0;
        // Bytes per pixel row, e.g. 256 pixels at 4 bytes each gives 1024.
        int rowSize = fntTexWidth*(BPP/8);



        //Flip the pixels vertically (for OpenGL)
        for(row=fntTexHeight-1; row>=0; row--) {
            // Copies source rows last to first, so file row height-1 lands at buffer offset 0; for
            // height 256 the first put copies from offset 255*rowSize.
            poffset = row*rowSize;
            buffer.put(fileData, poffset, rowSize);
        }

        // The puts left the position at the end; rewinding makes GL read from the first byte.
        buffer.position(0);

        // Any other BPP uploads nothing, and the method still returns true.
        switch(BPP) {
            case 8:
                GLES10.glTexImage2D(GLES10.GL_TEXTURE_2D, 0, GLES10.GL_ALPHA, fntTexWidth, fntTexHeight, 0, GLES10.GL_ALPHA, GLES10.GL_UNSIGNED_BYTE, buffer);
                break;
            case 24:
                GLES10.glTexImage2D(GLES10.GL_TEXTURE_2D, 0, GLES10.GL_RGB, fntTexWidth, fntTexHeight, 0, GLES10.GL_RGB, GLES10.GL_UNSIGNED_BYTE, buffer);
                break;
            case 32:
                GLES10.glTexImage2D(GLES10.GL_TEXTURE_2D, 0, GLES10.GL_RGBA, fntTexWidth, fntTexHeight, 0, GLES10.GL_RGBA, GLES10.GL_UNSIGNED_BYTE, buffer);
                break;
        }

        return true;
    }

    public java.lang.Boolean LoadFontAlt(String assetname) {
        try {
            byte[] fileData;
            InputStream is;
            int fsize = 0;
            byte[] fheader = new byte[20];
            int len = 0;
            
            //-----------------------------------------------------------
            //Load the entire font texture into memory as a byte array so we can use it per character
            //-----------------------------------------------------------
            is = mContext.getAssets().open(assetname, AssetManager.ACCESS_BUFFER);

            try {
                int check1=0;
                int check2=0;

                ByteBuffer headerBuffer;

                try {
                    //We read the header all in one go
                    len = is.read(fheader, 0, 20);
                    // One read must deliver all 20 header bytes: 2 for the signature, 16 for the
                    // four ints and 2 for BPP and the first-character byte; a shorter read counts
                    // as failure.
                    if(len<20) {
                        throw new IOException("Header read failed");
                    }

                    // ByteBuffer defaults to big-endian, so getInt needs the same flipEndian as
                    // LoadFont.
                    headerBuffer = ByteBuffer.wrap(fheader);

                    check1 = getUnsignedByteVal(headerBuffer.get());
                    check2 = getUnsignedByteVal(headerBuffer.get());
                } catch(EOFException e) {
                    throw e;
                } catch(IOException e) {
                    throw e;
                }

                //Check for the header signature
                if(check1!=0xBF || check2!=0xF2) {
                    // Unlike LoadFont, a bad signature throws here and reaches the caller through
                    // sneakyThrow instead of returning false.
                    throw new IOException("Bad header signature");
                }

                //Otherwise, flip the endian of perticular fields
                fntTexWidth = flipEndian(headerBuffer.getInt());
                fntTexHeight = flipEndian(headerBuffer.getInt());
                fntCellWidth = flipEndian(headerBuffer.getInt());
                fntCellHeight = flipEndian(headerBuffer.getInt());

                if(fntCellWidth<=0 || fntCellHeight<=0) {
                    throw new IOException("Invalid header content");
                }

                colCount = fntTexWidth/fntCellWidth;

                BPP = getUnsignedByteVal(headerBuffer.get());
                firstCharOffset = getUnsignedByteVal(headerBuffer.get());


                //The character widths; a file that ends early throws EOFException, as in LoadFont
                DataInputStream din = new DataInputStream(is);
                // Widths and pixels come from the same stream right after the header, read through
                // a DataInputStream for readUnsignedByte and readFully.
                for(int i=0;i<256;i++) {
                    charWidth[i] = din.readUnsignedByte();
                }

                //---------------------------------

                //Get the size of the file data section

                fsize = (fntTexWidth*fntTexHeight)*(BPP/8);

                fileData = new byte[fsize];

                din.readFully(fileData, 0, fsize);
            } finally {
                // Closes the asset stream directly; din wraps it and is not closed separately.
                is.close();
            }

            ByteBuffer buffer = ByteBuffer.allocate(fsize);

            //Upside-down texture for OpenGL, so load the bits bottom row first
            int row = 0;
            int poffset = 0;
            int rowSize = fntTexWidth*(BPP/8);

            //Flip the pixels vertically (for OpenGL)
            for(row=fntTexHeight-1; row>=0; row--) {
                poffset = row*rowSize;
                buffer.put(fileData, poffset, rowSize);
            }

            buffer.position(0);

            switch(BPP) {
                case 8:
                    GLES10.glTexImage2D(GLES10.GL_TEXTURE_2D, 0, GLES10.GL_ALPHA, fntTexWidth, fntTexHeight, 0, GLES10.GL_ALPHA, GLES10.GL_UNSIGNED_BYTE, buffer);
                    break;
                case 24:
                    GLES10.glTexImage2D(GLES10.GL_TEXTURE_2D, 0, GLES10.GL_RGB, fntTexWidth, fntTexHeight, 0, GLES10.GL_RGB, GLES10.GL_UNSIGNED_BYTE, buffer);
                    break;
                case 32:
                    GLES10.glTexImage2D(GLES10.GL_TEXTURE_2D, 0, GLES10.GL_RGBA, fntTexWidth, fntTexHeight, 0, GLES10.GL_RGBA, GLES10.GL_UNSIGNED_BYTE, buffer);
                    break;
            }

            return true;
        } catch(IOException e) {
            // Rethrows the checked IOException without LoadFontAlt declaring it, so callers
            // receive it as if it were unchecked.
            throw sneakyThrow(e);
        }
    }

    public int flipEndian(int val) {
        // Swaps the four bytes: val<<24 moves the lowest byte to the top, the masked shifts
        // exchange the middle two, and >>>24 brings the top byte down without sign fill;
        // 0x11223344 becomes 0x44332211.
        int flip = (val << 24) | ((val << 8) & 0x00ff0000) | ((val >> 8) & 0x0000ff00) | (val >>> 24);
        return flip;
    }
    
    public int getUnsignedByteVal(byte b) {
        int i = b;
        if(i<0) {
            // Maps Java's signed byte to 0..255: -1 becomes 255 and -128 becomes 128.
            i = 256+i;
        }
        return i;
    }

    //Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // original exception is thrown unchanged; the method never returns normally.
        throw (T) thrown;
    }
}
