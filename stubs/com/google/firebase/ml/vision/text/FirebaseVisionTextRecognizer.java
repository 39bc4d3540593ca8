// Stand-in for Firebase ML Vision's cloud FirebaseVisionTextRecognizer (not served here): writes
// the image to a PNG and runs Debian's tesseract CLI on it ("tesseract in.png stdout -l <langs>"),
// mapping the ISO 639-1 hints to Tesseract's language codes. Runs off the main thread; the
// served play-services-tasks Task reports the text or the failure.
package com.google.firebase.ml.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Turns each image into a Task by writing it to a temporary PNG, then running tesseract on a
 * cached thread pool with languages mapped from the hints. The PNG is deleted whether the run
 * succeeds or fails, and a failed write returns an already failed Task.
 */
public class FirebaseVisionTextRecognizer {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private static final Map<String, String> TESSERACT_CODES = new HashMap<>();

    static {
        String pairs = "af afr ar ara az aze be bel bn ben bs bos bg bul ca cat ceb ceb cs ces cy cym da dan "
                + "de deu eu eus en eng eo epo et est el ell es spa fi fin fr fra fa fas gl glg gu guj "
                + "ga gle gd gla ht hat hr hrv he heb iw heb hi hin hu hun is isl id ind it ita ja jpn "
                + "kn kan kk kaz ko kor ky kir la lat lv lav lt lit lb ltz mk mkd ms msa mt mlt mi mri "
                + "mr mar mn mon nl nld ne nep no nor pl pol pt por pa pan ro ron ru rus sq sqi sk slk "
                + "sl slv su sun sw swa sv swe tl fil tg tgk ta tam te tel th tha tr tur uk ukr ur urd "
                + "uz uzb vi vie yi yid am amh co cos fy fry hy hye jv jav ka kat km khm ku kmr lo lao "
                + "ml mal my mya or ori ps pus sd snd si sin sr srp tt tat ug uig yo yor zh chi_sim "
                + "zh-Hans chi_sim zh-Hant chi_tra sr-Cyrl srp";
        String[] p = pairs.split(" ");
        for (int i = 0; i < p.length; i += 2) {
            TESSERACT_CODES.put(p[i], p[i + 1]);
        }
    }

    private final List<String> languageHints;

    public FirebaseVisionTextRecognizer(List<String> languageHints) {
        this.languageHints = languageHints;
    }

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        final File png;
        try {
            png = File.createTempFile("ocr", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                image.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        final String languages = tesseractLanguages();
        return Tasks.call(EXECUTOR, () -> {
            try {
                return new FirebaseVisionText(runTesseract(png, languages));
            } finally {
                png.delete();
            }
        });
    }

    private String tesseractLanguages() {
        List<String> codes = new ArrayList<>();
        for (String hint : languageHints) {
            String code = TESSERACT_CODES.get(hint);
            if (code == null) {
                code = TESSERACT_CODES.get(hint.split("[-_]")[0].toLowerCase());
            }
            codes.add(code != null ? code : hint);
        }
        // With no hints this stub has Tesseract read English only, unlike the cloud recognizer,
        // which detects the language itself when given no hints.
        return codes.isEmpty() ? "eng" : String.join("+", codes);
    }

    private static String runTesseract(File png, String languages) throws Exception {
        Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", languages)
                .redirectError(ProcessBuilder.Redirect.PIPE)
                .start();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        Thread errReader = new Thread(() -> copy(process.getErrorStream(), err));
        errReader.start();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        copy(process.getInputStream(), text);
        if (!process.waitFor(120, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new Exception("tesseract timed out");
        }
        errReader.join();
        if (process.exitValue() != 0) {
            throw new Exception("tesseract failed: " + err.toString("UTF-8").trim());
        }
        // Tesseract ends each page with a form feed.
        return new String(text.toByteArray(), StandardCharsets.UTF_8).replace("\f", "").trim();
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException ignored) {
        }
    }
}
