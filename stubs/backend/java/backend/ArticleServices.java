// Stand-in backend (see Backend): articles: lists, writing, detail, recommend, delete, search;
// departments for the search filter, team articles, and the uploads the article editor makes.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.Backend.JSON;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.ok;
import static backend.Backend.page;

class ArticleServices {

    /** The Qiniu bucket the video uploads go to, and the domain its files are served from. */
    static final String QINIU_BUCKET = "doc-article";
    static final String QINIU_DOMAIN = "https://doc-article.qiniu.example";
    static final String QINIU_ACCESS_KEY = "stand-in-access-key";
    static final String QINIU_SECRET_KEY = "stand-in-secret-key";

    static void register(final Backend b) throws java.io.IOException {
        b.seed("seed-articles.json");
        // 我的文章: the doctor's own articles, published or drafts as asked (published when not asked), newest first.
        b.signedIn("nethos.doc.article.list", r -> {
            String publish = r.text("isPublish");
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode a : descending(b.table("articles"), "createTime"))
                if (a.path("docId").asText().equals(r.doc.path("docId").asText())
                        && a.path("publish").asBoolean() == (publish == null || Boolean.parseBoolean(publish)))
                    list.add(vo(b, a));
            return page(list, r);
        });
        b.services.put("nethos.doc.article.detail", r -> {
            ObjectNode a = find(b.table("articles"), "articleId", r.text("articleId"));
            if (a == null || !a.path("publish").asBoolean() && !isOwn(r, a))
                return fail("100", "文章不存在");
            return ok(vo(b, a));
        });
        // 保存文章: a new one (add) or the doctor's own one (modify), published or as a draft.
        Backend.Service save = r -> {
            if (r.doc == null)
                return fail("306", "请重新登录");
            if (r.text("title") == null || r.text("title").trim().isEmpty())
                return fail("100", "请输入文章标题");
            ObjectNode a;
            if (r.text("service").startsWith("nethos.article.modify")) {
                a = find(b.table("articles"), "articleId", r.text("articleId"));
                if (a == null || !isOwn(r, a))
                    return fail("100", "文章不存在");
            } else {
                a = b.table("articles").addObject();
                a.put("articleId", "a" + UUID.randomUUID().toString().substring(0, 8))
                        .put("docId", r.doc.path("docId").asText()).put("isGrade", false).put("readTimes", 0)
                        .put("createTime", System.currentTimeMillis());
            }
            a.put("title", r.text("title")).put("articleType", r.text("articleType"))
                    .put("publish", r.body.path("isPublish").asBoolean()).put("modifyTime", System.currentTimeMillis());
            a.put("content", r.text("content"));
            ArrayNode contents = a.putArray("contentApps");
            String remark = null;
            for (JsonNode c : r.body.path("contentApps")) {
                ObjectNode content = contents.addObject();
                content.put("id", UUID.randomUUID().toString().substring(0, 8))
                        .put("articleId", a.path("articleId").asText()).put("sort", contents.size() - 1)
                        .put("contentType", c.path("contentType").asText()).put("content", c.path("content").asText(null));
                if (remark == null && "TEXT".equals(c.path("contentType").asText()))
                    remark = c.path("content").asText();
            }
            a.put("remark", remark);
            return ok(vo(b, a));
        };
        b.services.put("nethos.article.add.v2", save);
        b.services.put("nethos.article.modify.v2", save);
        b.services.put("nethos.article.delete", r -> {
            ObjectNode a = find(b.table("articles"), "articleId", r.text("articleId"));
            if (a == null || !isOwn(r, a))
                return fail("100", "文章不存在");
            b.table("articles").remove(indexOf(b.table("articles"), a));
            return ok(null);
        });
        // 推荐文章 on or off.
        b.services.put("nethos.article.grade.modify", r -> {
            ObjectNode a = find(b.table("articles"), "articleId", r.text("articleId"));
            if (a == null || !isOwn(r, a))
                return fail("100", "文章不存在");
            a.put("isGrade", r.body.path("isGrade").asBoolean());
            return ok(vo(b, a));
        });
        // 医生发布: all doctors' published articles by department (the author's) and a word, newest
        // or most read first.
        b.services.put("nethos.doc.article.index.list", r -> {
            String dept = r.text("gbDeptCode"), key = r.text("searchKey");
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode a : descending(b.table("articles"), r.body.path("hot").asBoolean() ? "readTimes" : "createTime")) {
                if (!a.path("publish").asBoolean())
                    continue;
                if (dept != null && !deptCode(b, a).startsWith(dept))
                    continue;
                if (key != null && !a.path("title").asText().contains(key) && !a.path("contentApps").toString().contains(key))
                    continue;
                list.add(vo(b, a));
            }
            return page(list, r);
        });
        b.services.put("nethos.system.gbdept.list", r -> {
            return list(b.table("gbDepts"));
        });
        // 团队文章: the published articles of the team's members.
        b.services.put("smarthos.team.article.list", r -> {
            ObjectNode team = find(b.table("teams"), "id", r.text("teamId"));
            if (team == null)
                return fail("100", "团队不存在");
            String title = r.text("title");
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode a : descending(b.table("articles"), "createTime"))
                if (a.path("publish").asBoolean() && find((ArrayNode) team.path("members"), "docId", a.path("docId").asText()) != null
                        && (title == null || a.path("title").asText().contains(title)))
                    list.add(vo(b, a));
            return page(list, r);
        });
        // Uploads: the file is kept and served back at the attachment's url.
        b.services.put("nethos.system.atta.upload", r -> attachment(b, r, "IMAGE"));
        b.services.put("nethos.system.atta.upload.qiniu", r -> attachment(b, r, r.text("fileType")));
        // 七牛 upload token for the bucket, made as Qiniu makes them: access key, signature, policy.
        b.signedIn("nethos.system.atta.qiniu.token", r -> {
            ObjectNode policy = JSON.createObjectNode();
            policy.put("scope", QINIU_BUCKET).put("deadline", System.currentTimeMillis() / 1000 + 3600);
            String encoded = base64(JSON.writeValueAsBytes(policy));
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(QINIU_SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = base64(mac.doFinal(encoded.getBytes(StandardCharsets.UTF_8)));
            ObjectNode token = JSON.createObjectNode();
            token.put("token", QINIU_ACCESS_KEY + ":" + sign + ":" + encoded).put("url", QINIU_DOMAIN);
            return ok(token);
        });
    }

    /** An article as the app reads it (DocArticleVo): author, article, contents. */
    static ObjectNode vo(Backend b, JsonNode a) {
        ObjectNode vo = JSON.createObjectNode();
        ObjectNode doc = find(b.table("doctors"), "docId", a.path("docId").asText());
        vo.set("sysDoc", doc == null ? JSON.createObjectNode() : AccountServices.withoutPassword(doc));
        ObjectNode article = ((ObjectNode) a).deepCopy();
        article.remove("contentApps");
        vo.set("docArticle", article);
        vo.set("contentApps", a.path("contentApps"));
        vo.put("articleContent", a.path("content").asText(null));
        return vo;
    }

    static boolean isOwn(Backend.Request r, JsonNode a) {
        return r.doc != null && r.doc.path("docId").asText().equals(a.path("docId").asText());
    }

    /** The national department code of the article's author, found by the name of his department. */
    static String deptCode(Backend b, JsonNode a) {
        ObjectNode doc = find(b.table("doctors"), "docId", a.path("docId").asText());
        String name = doc == null ? "" : doc.path("docDeptName").asText();
        for (JsonNode dept : b.table("gbDepts"))
            for (JsonNode son : dept.path("sonGbDeptList"))
                if (name.equals(son.path("gbDeptName").asText()))
                    return son.path("gbDeptCode").asText();
        return "";
    }

    /** The rows, largest value of the field first. */
    static List<JsonNode> descending(ArrayNode table, String field) {
        List<JsonNode> rows = new ArrayList<JsonNode>();
        table.forEach(rows::add);
        rows.sort(Comparator.comparingLong((JsonNode a) -> a.path(field).asLong()).reversed());
        return rows;
    }

    static int indexOf(ArrayNode table, JsonNode row) {
        for (int i = 0; i < table.size(); i++)
            if (table.get(i) == row)
                return i;
        return -1;
    }

    static ObjectNode attachment(Backend b, Backend.Request r, String fileType) {
        if (r.file == null)
            return fail("100", "请选择文件");
        ObjectNode atta = b.table("attachments").addObject();
        atta.put("attaId", UUID.randomUUID().toString().substring(0, 8)).put("url", b.keepFile(r.fileName, r.file))
                .put("attaFileName", r.fileName).put("fileType", fileType).put("createTime", System.currentTimeMillis());
        return ok(atta);
    }

    static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }
}
