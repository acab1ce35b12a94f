// Stand-in for the seiko image-loader's core (io.github.qdsfdhvh:image-loader-core-android, not served),
// not the real library: a request's results, each holding what it was loaded as.
package com.seiko.imageloader.model;

import android.graphics.Bitmap;
import androidx.compose.ui.graphics.painter.Painter;
import com.seiko.imageloader.Image;

public interface ImageResult extends ImageAction {
    final class OfBitmap implements ImageResult, ImageAction.Success {
        private final Bitmap bitmap;

        public OfBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

        public Bitmap getBitmap() { return bitmap; }
    }

    final class OfImage implements ImageResult, ImageAction.Success {
        private final Image image;

        public OfImage(Image image) { this.image = image; }

        public Image getImage() { return image; }
    }

    final class OfPainter implements ImageResult, ImageAction.Success {
        private final Painter painter;

        public OfPainter(Painter painter) { this.painter = painter; }

        public Painter getPainter() { return painter; }
    }

    final class OfError implements ImageResult, ImageAction.Failure {
        private final Throwable error;

        public OfError(Throwable error) { this.error = error; }

        @Override
        public Throwable getError() { return error; }
    }
}
