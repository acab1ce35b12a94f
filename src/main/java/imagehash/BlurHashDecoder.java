/*
 * Turns a BlurHash string into an ImageBitmap i pixels wide and i2 high, reusing a Bitmap from the
 * shared ValueMap when one is still held. On a miss it checks the length against the component
 * counts in the first character, decodes one average colour and the AC colours, sums their
 * cosine-weighted contributions at every pixel and packs opaque ARGB pixels. The new Bitmap is
 * cached under the hash and size before being wrapped in SuccessCompose. A source that is not an
 * ImageHashBlur throws; a short or malformed hash gives EmptyDecodeResult.
 */
package imagehash;

import android.graphics.Bitmap;

import bitmapcache.BlurHashUtils;
import app.bitmapcache.CacheKeyAndroidBitmap;
import app.bitmapcache.ValueMap;

import errors.ConfigSwitchException;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.ImageBitmap;

import imagecache.CachedBitmap;

import action.resource.ImageHashBlur;
import action.resource.ImageHash;

import java.util.HashMap;

public final class BlurHashDecoder implements ImageDecoder {
    /**
     * Its entries map is read and written here, keyed by hash, width, height and a fixed 1.0f.
     */
    public final ValueMap cache;

    public BlurHashDecoder(ValueMap valueMap) {
        this.cache = valueMap;
    }

    @Override // imagehash.ImageDecoder
    public final Object decode(ImageHash imageHashSource, int i, int i2) {
        if (!(imageHashSource instanceof ImageHashBlur)) {
            // A null source also fails the instanceof test and throws.
            throw new ConfigSwitchException(0);
        }
        String str = ((ImageHashBlur) imageHashSource).blurHash;
        ValueMap valueMap = this.cache;
        Bitmap cachedImage;
        // Hashes under six characters cannot hold the size flag, the maximum value and the
        // four-character average colour, so they skip decoding.
        if (str != null && str.length() >= 6) {
            CacheKeyAndroidBitmap cacheKeyAndroidBitmap = new CacheKeyAndroidBitmap(str, i, i2, 1.0f);
            HashMap hashMap = valueMap.entries;
            CachedBitmap cachedBitmap = (CachedBitmap) hashMap.get(cacheKeyAndroidBitmap);
            if (cachedBitmap != null) {
                // An entry whose reference yields null is treated as a miss, and decoding
                // overwrites it.
                cachedImage = (Bitmap) cachedBitmap.reference.get();
            } else {
                cachedImage = null;
            }
            if (cachedImage == null) {
                DecodedImageHash decodeBlurHash;
                if (str.length() >= 6) {
                    // The first character holds the number of components in both directions.
                    int sizeFlag = BlurHashUtils.decode83(0, 1, str);
                    // Example: a flag of 21 gives numX = 21 % 9 + 1 = 4 and numY = 21 / 9 + 1 = 3,
                    // so 12 components.
                    int numX = sizeFlag % 9 + 1;
                    int numY = sizeFlag / 9 + 1;
                    // One size, one maximum and four average-colour characters, then two for each
                    // other component: 6 + 2 * (n - 1) = 2n + 4, so 4 by 3 needs 28.
                    if (str.length() == numX * 2 * numY + 4) {
                        // A digit of 82 gives (82 + 1) / 166 = 0.5 as the AC scale.
                        float maxValue = (BlurHashUtils.decode83(1, 2, str) + 1) / 166.0f;
                        int numColors = numX * numY;
                        float[][] colors = new float[numColors][];
                        for (int index = 0; index < numColors; index++) {
                            BlurHashUtils utils = BlurHashUtils.INSTANCE;
                            float[] color;
                            if (index == 0) {
                                // DC component: one sRGB color in four characters
                                int value = BlurHashUtils.decode83(2, 6, str);
                                // value packs 24 bits of sRGB; each 8-bit channel is converted to
                                // linear before the summing below.
                                color = new float[]{BlurHashUtils.srgbToLinear(value >> 16), BlurHashUtils.srgbToLinear(value >> 8 & 0xff), BlurHashUtils.srgbToLinear(value & 0xff)};
                            } else {
                                // AC component: three quantised values in two characters
                                int offset = index * 2;
                                // Component k reads characters 2k + 4 and 2k + 5, so k = 1 starts
                                // right after the average colour and the last component ends
                                // exactly at the checked length.
                                int value = BlurHashUtils.decode83(offset + 4, offset + 6, str);
                                float scale = maxValue * 1.0f;
                                // The two digits hold three base-19 values: 1000 splits into 1000
                                // / 361 = 2, 1000 / 19 % 19 = 14 and 1000 % 19 = 12.
                                int quantRed = value / 361;
                                int quantGreen = value / 19 % 19;
                                int quantBlue = value % 19;
                                // Each value maps through (q - 9) / 9 into -1..1, is squared with
                                // its sign kept, then scaled: q = 2 gives -7/9, signed square
                                // -0.605, times maxValue.
                                float red = (quantRed - 9) / 9.0f;
                                double exponent = 2.0f;
                                float acRed = Math.copySign((float) Math.pow(red, exponent), red) * scale;
                                float green = (quantGreen - 9) / 9.0f;
                                float acGreen = Math.copySign((float) Math.pow(green, exponent), green) * scale;
                                float blue = (quantBlue - 9) / 9.0f;
                                color = new float[]{acRed, acGreen, Math.copySign((float) Math.pow(blue, exponent), blue) * scale};
                            }
                            colors[index] = color;
                        }
                        int[] pixels = new int[i * i2];
                        HashMap cosinesX = BlurHashUtils.cosinesX;
                        int sizeX = i * numX;
                        double[] cacheX = new double[sizeX];
                        // New cosine arrays sized width * numX and height * numY go into the
                        // shared cosinesX and cosinesY maps, replacing any array already kept
                        // under the same size.
                        cosinesX.put(sizeX, cacheX);
                        HashMap cosinesY = BlurHashUtils.cosinesY;
                        int sizeY = i2 * numY;
                        double[] cacheY = new double[sizeY];
                        cosinesY.put(sizeY, cacheY);
                        for (int y = 0; y < i2; y++) {
                            for (int x = 0; x < i; x++) {
                                float sumRed = 0.0f;
                                float sumGreen = 0.0f;
                                float sumBlue = 0.0f;
                                for (int componentY = 0; componentY < numY; componentY++) {
                                    for (int componentX = 0; componentX < numX; componentX++) {
                                        double cosX = BlurHashUtils.getCos(cacheX, true, componentX, numX, x, i);
                                        // A component's weight at a pixel is the product of its
                                        // horizontal and vertical getCos values.
                                        float basis = (float) (BlurHashUtils.getCos(cacheY, true, componentY, numY, y, i2) * cosX);
                                        float[] color = colors[componentY * numX + componentX];
                                        sumRed = color[0] * basis + sumRed;
                                        sumGreen = color[1] * basis + sumGreen;
                                        sumBlue = color[2] * basis + sumBlue;
                                    }
                                }
                                // Each linear sum returns to an 8-bit sRGB channel and is packed
                                // with full alpha as 0xAARRGGBB, row by row.
                                pixels[i * y + x] = BlurHashUtils.linearToSrgb(sumRed) << 16 | 0xff000000 | BlurHashUtils.linearToSrgb(sumGreen) << 8 | BlurHashUtils.linearToSrgb(sumBlue);
                            }
                        }
                        decodeBlurHash = new DecodedImageHash(pixels, i, i2);
                    } else {
                        decodeBlurHash = null;
                    }
                } else {
                    decodeBlurHash = null;
                }
                if (decodeBlurHash != null) {
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    // Android rejects a zero or negative width or height here, so callers must
                    // request a positive size.
                    cachedImage = Bitmap.createBitmap(decodeBlurHash.intArray, decodeBlurHash.width, decodeBlurHash.height, config);
                    if (cachedImage != null) {
                        // Stored under the lookup key, so the next call with this hash and size
                        // reuses the bitmap.
                        hashMap.put(cacheKeyAndroidBitmap, new CachedBitmap(cachedImage));
                    } else {
                        cachedImage = null;
                    }
                } else {
                    cachedImage = null;
                }
            }
        } else {
            cachedImage = null;
        }
        ImageBitmap imageBitmap;
        if (cachedImage != null) {
            imageBitmap = new AndroidImageBitmap(cachedImage);
        } else {
            imageBitmap = null;
        }
        return imageBitmap != null ? new SuccessCompose(imageBitmap) : EmptyDecodeResult.INSTANCE;
    }
}
