package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in of the game's CDN ({@code cdn.example}): the files the init reply points at, kept in memory. The game
 * {@code /game/index.html} and its {@code /game/main.js}; the zip mode's package {@code /game/game.zip} holding
 * those two files; a game video {@code /game/video/intro.wav} (0.2 s of silence: a short media file the player
 * decodes and plays to its end); the GM SDK's update package {@code /app/update.apk} (a zip of filler entries)
 * and banner images {@code /banner/<id>.png}, {@code /banner/<id>_land.png} (one colour, ids 1 and 2). Any
 * other path answers 404.
 */
class CdnApi implements StandInServer.Api {
    private final Map<String, StandInServer.Reply> files = new LinkedHashMap<>();

    CdnApi() throws IOException {
        byte[] html = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>game</title></head>"
                + "<body><script src=\"main.js\"></script></body></html>").getBytes(StandardCharsets.UTF_8);
        byte[] js = "egret.runEgret({renderMode: \"webgl\"});\n".getBytes(StandardCharsets.UTF_8);
        files.put("/game/index.html", new StandInServer.Reply(200, "text/html; charset=utf-8", html));
        files.put("/game/main.js", new StandInServer.Reply(200, "application/javascript", js));
        files.put("/game/game.zip", new StandInServer.Reply(200, "application/zip", zip("index.html", html, "main.js", js)));
        files.put("/game/video/intro.wav", new StandInServer.Reply(200, "audio/wav", wav(8000, 1600)));
        byte[] dex = new byte[65536];
        new java.util.Random(1).nextBytes(dex);
        files.put("/app/update.apk", new StandInServer.Reply(200, "application/vnd.android.package-archive",
                zip("AndroidManifest.xml", new byte[4096], "classes.dex", dex)));
        for (String id : new String[]{"1", "2"}) {
            files.put("/banner/" + id + ".png", new StandInServer.Reply(200, "image/png", png(360, 200, 0xff3f7fbf)));
            files.put("/banner/" + id + "_land.png",
                    new StandInServer.Reply(200, "image/png", png(640, 200, 0xff3f7fbf)));
        }
    }

    @Override
    public StandInServer.Reply handle(StandInServer.Req req) {
        return "GET".equals(req.method) ? files.get(req.path) : null;
    }

    /** A zip of the (name, bytes) pairs. */
    private static byte[] zip(Object... entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) entries[i]));
                zip.write((byte[]) entries[i + 1]);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** A PNG of one colour. */
    private static byte[] png(int width, int height, int argb) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height,
                java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    /** A 16-bit mono PCM WAV file of that many silent samples. */
    private static byte[] wav(int rate, int samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        return b.array();
    }
}
