// Stand-in backend (see Backend): the electronic signature and the prescription system's tokens.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.UUID;

import static backend.Backend.JSON;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.ok;

class PrescriptionServices {

    static void register(final Backend b) throws java.io.IOException {
        b.seed("seed-prescriptions.json");
        // 电子签名: the doctor's signatures, the one in use first.
        b.signedIn("nethos.sysdoc.electronic.signature.get", r -> {
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode sign : b.table("signatures"))
                if (sign.path("docId").asText().equals(r.doc.path("docId").asText()))
                    list.add(sign);
            return list(list);
        });
        // 上传电子签名 (multipart): the device's push id names the doctor; the new one waits for the audit.
        b.services.put("nethos.sysdoc.electronic.signature.submit", r -> {
            ObjectNode doc = r.doc != null ? r.doc : find(b.table("doctors"), "pushId", r.text("token"));
            if (doc == null)
                return fail("306", "请重新登录");
            if (r.file == null)
                return fail("100", "请选择签名图片");
            String docId = doc.path("docId").asText();
            ArrayNode signatures = b.table("signatures");
            for (int i = signatures.size() - 1; i >= 0; i--)
                if (signatures.get(i).path("docId").asText().equals(docId) && !"AUDIT_SUCCESS".equals(signatures.get(i).path("status").asText()))
                    signatures.remove(i);
            ObjectNode atta = b.table("attachments").addObject();
            atta.put("attaId", UUID.randomUUID().toString().substring(0, 8)).put("url", b.keepFile(r.fileName, r.file))
                    .put("attaFileName", r.fileName).put("fileType", "IMAGE").put("createTime", System.currentTimeMillis());
            signatures.addObject().put("docId", docId).put("attaId", atta.path("attaId").asText())
                    .put("pictureUrl", atta.path("url").asText()).put("status", "CHECKING")
                    .put("createTime", System.currentTimeMillis());
            return ok(null);
        });
        // 处方系统授权码: a token for the doctor or for a patient (with the patient's common patient).
        b.signedIn("smarthos.third.authorization.code.get.v2", r -> {
            if (r.text("userId") == null || r.text("userType") == null)
                return fail("100", "缺少用户");
            String token = UUID.randomUUID().toString().replace("-", "");
            b.table("prescriptionTokens").addObject().put("token", token).put("userId", r.text("userId"))
                    .put("userType", r.text("userType")).put("compatId", r.text("compatId"))
                    .put("docId", r.doc.path("docId").asText()).put("createTime", System.currentTimeMillis());
            return ok(token);
        });
    }
}
