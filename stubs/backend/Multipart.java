/*
 * Part of the backend stand-in (see BackendServer): reads a multipart/form-data body. Text parts
 * shorter than 100 bytes are signed by the app; longer ones and files are not.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    static void parse(String contentType, byte[] body, BackendServer.Call call) {
        String boundary = "--" + contentType.replaceFirst(".*boundary=", "").replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so file bytes survive the split.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (FILENAME.matcher(headers).find()) {
                call.files.put(name.group(1), bytes);
                call.unsigned.add(name.group(1));
            } else {
                call.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8).trim());
                if (bytes.length >= 100) call.unsigned.add(name.group(1));
            }
        }
    }
}
