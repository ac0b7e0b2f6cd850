// Stand-in backend (see Backend): login, start-up and app-version operations.
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.UUID;

import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.ok;

class AccountServices {

    static void register(final Backend b) throws java.io.IOException {
        // 登录: the app sends the mobile and the MD5 of the password (a password changed here is
        // kept only as that MD5).
        b.services.put("nethos.doc.login", r -> {
            ObjectNode doc = find(b.table("doctors"), "docMobile", r.text("docMobile"));
            if (doc == null)
                return fail("503", "该账号不存在");
            String md5 = doc.has("passwordMd5") ? doc.path("passwordMd5").asText() : Backend.md5(doc.path("password").asText());
            if (!md5.equals(r.text("docPassword")))
                return fail("100", "账号或密码错误");
            String token = UUID.randomUUID().toString();
            b.tokens.put(token, doc.path("docId").asText());
            ObjectNode reply = ok(withoutPassword(doc));
            reply.put("token", token);
            return reply;
        });
        b.signedIn("nethos.doc.push.id.upload", r -> {
            r.doc.put("pushId", r.text("deviceId"));
            return ok(null);
        });
        b.services.put("nethos.system.startpagepicture.get", r -> {
            ObjectNode settings = (ObjectNode) b.store.path("settings");
            String url = settings.path("startPagePictureUrl").asText(null);
            if (url == null) {
                byte[] png = readResource("/launch.png");
                url = b.keepFile("launch.png", png);
                settings.put("startPagePictureUrl", url);
            }
            return ok(url);
        });
        b.services.put("nethos.system.param.string", r ->
                ok(b.store.path("params").path(r.text("key")).asText(null)));
        b.services.put("nethos.system.app.info", r ->
                ok(find(b.table("apps"), "bundleId", r.text("bundleId"))));
        b.services.put("nethos.system.app.open", r -> {
            ObjectNode log = b.table("appOpenLogs").addObject();
            log.put("appOpenType", r.text("appOpenType")).put("deviceId", r.text("deviceId"));
            return ok(log);
        });
    }

    static ObjectNode withoutPassword(ObjectNode doc) {
        ObjectNode copy = doc.deepCopy();
        copy.remove("password");
        copy.remove("passwordMd5");
        return copy;
    }

    static byte[] readResource(String name) throws java.io.IOException {
        try (java.io.InputStream in = Backend.class.getResourceAsStream(name)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
