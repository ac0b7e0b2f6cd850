// Stand-in backend (see Backend): the account screens: register, password, phone, personal info, card, evaluations, promotion.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import static backend.Backend.JSON;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.ok;

class ProfileServices {

    private static final Random RANDOM = new Random();

    static void register(final Backend b) throws java.io.IOException {
        b.seed("seed-account.json");

        // ---- SMS codes: the code "sent" is kept in the captchas table (the SMS gateway's part).
        // 忘记密码 and 注册 ask for a code to the typed mobile.
        b.services.put("nethos.system.captcha.doc.password.reset", r -> sendCode(b, r.text("mobile"), "PASSWORD_RESET"));
        // 修改手机号: without a mobile the code goes to the logged-in doctor's current one.
        b.services.put("nethos.system.captcha.doc.mobile.modify", r -> {
            String mobile = r.text("mobile");
            if (mobile == null) {
                if (r.doc == null)
                    return fail("306", "请重新登录");
                mobile = r.doc.path("docMobile").asText();
            }
            return sendCode(b, mobile, "MOBILE_MODIFY");
        });
        b.services.put("nethos.system.captcha.checkcaptcha.v2", r ->
                captcha(b, r.text("cid"), r.text("captcha")) == null ? fail("100", "验证码错误") : ok(null));

        // ---- account
        // 注册: a new doctor with the mobile, the password as the app sends it, and the work data.
        b.services.put("nethos.pat.register", r -> {
            ArrayNode doctors = b.table("doctors");
            if (find(doctors, "docMobile", r.text("docMobile")) != null)
                return fail("100", "该手机号已注册");
            ObjectNode hos = find(b.table("hospitals"), "hosId", r.text("docHosId"));
            ObjectNode dept = find(b.table("departments"), "deptId", r.text("docDeptId"));
            if (hos == null || dept == null)
                return fail("100", "请选择医院和科室");
            ObjectNode doc = doctors.addObject();
            doc.put("docId", "d" + (1001 + doctors.size()) + "-" + UUID.randomUUID().toString().substring(0, 4))
                    .put("docMobile", r.text("docMobile")).put("password", r.text("docPassword"))
                    .put("docName", r.text("docName")).put("docIdcard", r.text("docIdcard"))
                    .put("docGender", gender(r.text("docIdcard"))).put("docTitle", r.text("docTitle"))
                    .put("docHosId", hos.path("hosId").asText()).put("docHosName", hos.path("hosName").asText())
                    .put("docDeptId", dept.path("deptId").asText()).put("docDeptName", dept.path("deptName").asText())
                    .put("docLicenceUrl", r.text("docLicenceUrl"))
                    .put("docScoure", 0).put("commentCount", 0).put("prescriptionStatus", false);
            return ok(AccountServices.withoutPassword(doc));
        });
        // 修改密码 / 忘记密码: the doctor of the code's mobile gets the new password (its MD5, as sent).
        b.services.put("nethos.doc.password.modify.v3", r -> {
            ObjectNode code = captcha(b, r.text("cid"), r.text("captcha"));
            if (code == null)
                return fail("100", "验证码错误");
            ObjectNode doc = find(b.table("doctors"), "docMobile", code.path("mobile").asText());
            if (doc == null)
                return fail("503", "该账号不存在");
            doc.remove("password");
            doc.put("passwordMd5", r.text("docNewPassword"));
            code.put("used", true);
            return ok(AccountServices.withoutPassword(doc));
        });
        // 修改手机号: a code to the current mobile and one to the new mobile.
        b.signedIn("nethos.doc.mobile.modify.v2", r -> {
            ObjectNode oldCode = captcha(b, r.text("cid"), r.text("captcha"));
            ObjectNode newCode = captcha(b, r.text("newCid"), r.text("newCaptcha"));
            if (oldCode == null || !oldCode.path("mobile").asText().equals(r.doc.path("docMobile").asText())
                    || newCode == null)
                return fail("100", "验证码错误");
            String mobile = newCode.path("mobile").asText();
            if (find(b.table("doctors"), "docMobile", mobile) != null)
                return fail("100", "该手机号已注册");
            r.doc.put("docMobile", mobile);
            oldCode.put("used", true);
            newCode.put("used", true);
            return ok(AccountServices.withoutPassword(r.doc));
        });
        // 登录: the doctor's QR-code and card pictures (made by the backend for each doctor) exist first.
        final Backend.Service login = b.services.get("nethos.doc.login");
        b.services.put("nethos.doc.login", r -> {
            ObjectNode doc = find(b.table("doctors"), "docMobile", r.text("docMobile"));
            if (doc != null)
                pictures(b, doc);
            return login.handle(r);
        });

        // ---- personal info and card
        // 编辑医生信息: the fields sent change; docAvatar names an uploaded attachment.
        b.signedIn("nethos.doc.info.modify", r -> {
            for (String field : new String[]{"docName", "docTitle", "docSkill", "docResume"})
                if (r.text(field) != null)
                    r.doc.put(field, r.text(field));
            if (r.text("docAvatar") != null && !r.text("docAvatar").isEmpty()) {
                ObjectNode atta = find(b.table("attachments"), "attaId", r.text("docAvatar"));
                if (atta == null)
                    return fail("100", "头像图片不存在");
                r.doc.put("docAvatar", atta.path("url").asText());
            }
            return ok(AccountServices.withoutPassword(r.doc));
        });
        // 医生名片: the doctor with hospital, department and comment count.
        b.services.put("nethos.doc.detail", r -> {
            ObjectNode doc = find(b.table("doctors"), "docId", r.text("docId"));
            if (doc == null)
                return fail("100", "医生不存在");
            ObjectNode sysDoc = AccountServices.withoutPassword(doc);
            sysDoc.put("commentCount", comments(b, doc.path("docId").asText()).size());
            ObjectNode vo = JSON.createObjectNode();
            vo.set("sysDoc", sysDoc);
            vo.set("sysHos", find(b.table("hospitals"), "hosId", doc.path("docHosId").asText()));
            vo.set("sysDept", find(b.table("departments"), "deptId", doc.path("docDeptId").asText()));
            return ok(vo);
        });
        // 数据缺失上报: kept for the backend's maintainers.
        b.services.put("nethos.system.data.miss.ring", r -> {
            ObjectNode report = b.table("dataMissReports").addObject();
            report.put("ringInterface", r.text("ringInterface")).put("interfceResult", r.text("interfceResult"))
                    .put("createTime", System.currentTimeMillis());
            report.set("missFieldList", r.body.path("missFieldList"));
            return ok(null);
        });

        // ---- evaluations: of a doctor (docId) or of a team's module (moudleId, moudleType), by
        // content (those with words first) or by time, newest first.
        b.services.put("nethos.doc.comment.list", r -> {
            List<JsonNode> rows = r.text("moudleId") != null
                    ? moduleComments(b, r.text("moudleId"), r.text("moudleType"))
                    : comments(b, r.text("docId"));
            Comparator<JsonNode> newest = Comparator.comparingLong((JsonNode c) -> c.path("createTime").asLong()).reversed();
            if ("content".equals(r.text("searchType")))
                rows.sort(Comparator.comparing((JsonNode c) -> c.path("content").asText("").trim().isEmpty()).thenComparing(newest));
            else
                rows.sort(newest);
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode c : rows) {
                ObjectNode vo = list.addObject();
                vo.putObject("sysPat").put("patName", c.path("patName").asText())
                        .put("patGender", c.path("patGender").asText());
                vo.set("sysComment", c);
            }
            return list(list);
        });

        // ---- promotion
        // 我的推荐码: the doctor's code with its QR picture (a QR code of the code).
        b.signedIn("smarthos.promote.code.get", r -> {
            ObjectNode code = find(b.table("promoteCodes"), "docId", r.doc.path("docId").asText());
            if (code == null)
                return fail("100", "暂无推荐码");
            if (!code.has("qrUrl"))
                code.put("qrUrl", b.keepFile("promote-" + code.path("code").asText() + ".png", qrPicture(code.path("code").asText())));
            ObjectNode vo = code.deepCopy();
            vo.remove("qrUrl");
            vo.putObject("sysAttachment").put("attaId", code.path("qrcodeId").asText()).put("url", code.path("qrUrl").asText());
            return ok(vo);
        });
        // 推荐记录: the people who registered with the doctor's code, by month, and their number.
        b.signedIn("smarthos.promote.record.list", r -> {
            ObjectNode code = find(b.table("promoteCodes"), "docId", r.doc.path("docId").asText());
            List<JsonNode> rows = new ArrayList<JsonNode>();
            for (JsonNode record : b.table("promoteRecords"))
                if (code != null && code.path("code").asText().equals(record.path("code").asText()))
                    rows.add(record);
            rows.sort(Comparator.comparingLong((JsonNode p) -> p.path("promotedTime").asLong()).reversed());
            Map<String, ArrayNode> months = new LinkedHashMap<String, ArrayNode>();
            SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
            for (JsonNode record : rows) {
                String key = month.format(new Date(record.path("promotedTime").asLong()));
                months.computeIfAbsent(key, k -> JSON.createArrayNode()).add(record);
            }
            ArrayNode list = JSON.createArrayNode();
            for (Map.Entry<String, ArrayNode> e : months.entrySet()) {
                ObjectNode root = list.addObject();
                root.put("recordDate", e.getKey()).put("count", String.valueOf(e.getValue().size()));
                root.set("promoteRecordVOList", e.getValue());
            }
            ObjectNode reply = ok(rows.size());
            reply.set("list", list);
            return reply;
        });
    }

    /** Sends a 6-digit code to the mobile: it is kept with a new id, which is returned. */
    private static ObjectNode sendCode(Backend b, String mobile, String type) {
        if (mobile == null || !mobile.matches("1\\d{10}"))
            return fail("100", "手机号格式不正确");
        ObjectNode code = b.table("captchas").addObject();
        code.put("cid", UUID.randomUUID().toString()).put("mobile", mobile).put("type", type)
                .put("captcha", String.format("%06d", RANDOM.nextInt(1000000)))
                .put("createTime", System.currentTimeMillis()).put("used", false);
        ObjectNode vo = JSON.createObjectNode();
        vo.put("cid", code.path("cid").asText());
        return ok(vo);
    }

    /** The unused code of that id when it matches, else null. */
    private static ObjectNode captcha(Backend b, String cid, String captcha) {
        ObjectNode code = find(b.table("captchas"), "cid", cid);
        if (code == null || code.path("used").asBoolean() || !code.path("captcha").asText().equals(captcha))
            return null;
        return code;
    }

    private static List<JsonNode> comments(Backend b, String docId) {
        List<JsonNode> rows = new ArrayList<JsonNode>();
        for (JsonNode c : b.table("comments"))
            if (c.path("commenteeId").asText().equals(docId) && c.path("enable").asBoolean(true))
                rows.add(c);
        return rows;
    }

    private static List<JsonNode> moduleComments(Backend b, String moduleId, String moduleType) {
        List<JsonNode> rows = new ArrayList<JsonNode>();
        for (JsonNode c : b.table("comments"))
            if (c.path("moudleId").asText().equals(moduleId)
                    && (moduleType == null || moduleType.equals(c.path("moudleType").asText())))
                rows.add(c);
        return rows;
    }


    /** "M" or "F" from the 17th digit of an 18-digit ID card number. */
    private static String gender(String idCard) {
        if (idCard == null || idCard.length() != 18)
            return null;
        return (idCard.charAt(16) - '0') % 2 == 1 ? "M" : "F";
    }

    /**
     * The doctor's QR codes (app and WeChat) and card pictures, made once and served back: each a QR
     * code of "app:" or "wechat:" and the doctor's ID.
     */
    private static void pictures(Backend b, ObjectNode doc) throws java.io.IOException {
        String id = doc.path("docId").asText();
        for (String field : new String[]{"docQrcodeUrl", "docQrcodeWechatUrl", "cardPicUrl", "cardPicWechatUrl"})
            if (!doc.hasNonNull(field))
                doc.put(field, b.keepFile(field + "-" + id + ".png", qrPicture((field.contains("Wechat") ? "wechat:" : "app:") + id)));
    }

    /** A QR code of the text, as a PNG. */
    private static byte[] qrPicture(String text) throws java.io.IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        } catch (WriterException e) {
            throw new java.io.IOException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++)
            for (int y = 0; y < matrix.getHeight(); y++)
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
