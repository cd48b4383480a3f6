// Stands in for the native renderer of android.graphics.pdf.PdfDocument under Robolectric: writes a plain PDF of the text and lines drawn.
package com.belnofen.android.shadows;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    private final List<PdfDocument.PageInfo> pageInfos = new ArrayList<>();
    private final List<String> pageContents = new ArrayList<>();

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        try {
            Constructor<PdfDocument.Page> constructor =
                    PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
            constructor.setAccessible(true);
            return constructor.newInstance(new PageCanvas(pageInfo.getPageHeight()), pageInfo);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pageInfos.add(page.getInfo());
        pageContents.add(((PageCanvas) page.getCanvas()).content.toString());
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        int pageCount = pageContents.size();
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();

        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pageCount; i++)
            kids.append(5 + 2 * i).append(" 0 R ");

        write(pdf, "%PDF-1.4\n");
        addObject(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        addObject(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pageCount + " >>");
        addObject(pdf, offsets, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        addObject(pdf, offsets, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pageCount; i++) {
            PdfDocument.PageInfo info = pageInfos.get(i);
            byte[] content = pageContents.get(i).getBytes(StandardCharsets.ISO_8859_1);
            addObject(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + info.getPageWidth() + " "
                    + info.getPageHeight() + "] /Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents "
                    + (6 + 2 * i) + " 0 R >>");
            addObject(pdf, offsets, "<< /Length " + content.length + " >>\nstream\n"
                    + pageContents.get(i) + "endstream");
        }

        int xref = pdf.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets)
            table.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        table.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(pdf, table.toString());

        out.write(pdf.toByteArray());
        out.flush();
    }

    @Implementation
    protected void close() {
        pageInfos.clear();
        pageContents.clear();
    }

    private static void addObject(ByteArrayOutputStream pdf, List<Integer> offsets, String body) throws IOException {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) throws IOException {
        pdf.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * The page's canvas: turns each drawing call into PDF content operators, y flipped to PDF's
     * bottom-left origin.
     */
    static class PageCanvas extends Canvas {
        final StringBuilder content = new StringBuilder();
        private final int pageHeight;

        PageCanvas(int pageHeight) {
            this.pageHeight = pageHeight;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            boolean bold = paint.getTypeface() != null && (paint.getTypeface().getStyle() & Typeface.BOLD) != 0;
            // Robolectric's legacy Paint has no native defaults and reports size 0; Android's default is 12
            float size = paint.getTextSize() > 0 ? paint.getTextSize() : 12;
            content.append(String.format(Locale.US, "BT /%s %.2f Tf %s rg %.2f %.2f Td (%s) Tj ET\n",
                    bold ? "F2" : "F1", size, colour(paint), x, pageHeight - y, escape(text)));
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            content.append(String.format(Locale.US, "%.2f w %s RG %.2f %.2f m %.2f %.2f l S\n",
                    Math.max(paint.getStrokeWidth(), 1f), colour(paint), startX, pageHeight - startY, stopX, pageHeight - stopY));
        }

        /**
         * The paint's colour laid over white paper, as PDF "r g b".
         */
        private static String colour(Paint paint) {
            int color = paint.getColor();
            float alpha = Color.alpha(color) / 255f;
            return String.format(Locale.US, "%.3f %.3f %.3f",
                    1 - alpha * (1 - Color.red(color) / 255f),
                    1 - alpha * (1 - Color.green(color) / 255f),
                    1 - alpha * (1 - Color.blue(color) / 255f));
        }

        private static String escape(String text) {
            StringBuilder escaped = new StringBuilder();
            for (char c : text.toCharArray()) {
                if (c == '(' || c == ')' || c == '\\')
                    escaped.append('\\');
                escaped.append(c > 0xff ? '?' : c);
            }
            return escaped.toString();
        }
    }
}
