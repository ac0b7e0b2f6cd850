// Stand-in backend (see Backend): the main screen: message box (home messages, 消息中心, 小助手), the home tab's counts, 我的公告, the patients tab's latest chats.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static backend.Backend.JSON;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.ok;
import static backend.Backend.page;

class MainServices {

    static void register(final Backend b) throws java.io.IOException {
        b.seed("seed-main.json");
        // The seed's "mainParams" join the system parameters (nethos.system.param.string).
        JsonNode mainParams = b.store.remove("mainParams");
        if (mainParams instanceof ObjectNode)
            b.store.with("params").setAll((ObjectNode) mainParams);

        // ---- message box (消息中心, the home tab's messages, 平台小助手)

        // The doctor's messages, newest first; messageType (SYS, CONSULT, CONFERENCE, ACCOUNT …)
        // and Isread narrow them when sent.
        b.signedIn("nethos.system.messagebox.list", r -> {
            String type = r.text("messageType");
            JsonNode isread = r.body.get("Isread");
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode m : newestFirst(messages(b, r), "createTime"))
                if ((type == null || type.equals(m.path("messageType").asText()))
                        && (isread == null || isread.isNull() || isread.asBoolean() == m.path("isread").asBoolean()))
                    list.add(m);
            return page(list, r);
        });
        // 未读消息数: of all the doctor's messages ("ALL") or of one type.
        b.signedIn("nethos.system.messagebox.noread.count", r -> {
            String type = r.text("messageType");
            int count = 0;
            for (JsonNode m : messages(b, r))
                if (!m.path("isread").asBoolean()
                        && (type == null || "ALL".equals(type) || type.equals(m.path("messageType").asText())))
                    count++;
            return ok(count);
        });
        b.signedIn("nethos.system.messagebox.read", r -> {
            ObjectNode m = find(b.table("messagebox"), "messageId", r.text("messageId"));
            if (m == null || !docId(r).equals(m.path("docId").asText()))
                return fail("400", "消息不存在");
            read(m);
            return ok(null);
        });
        b.signedIn("nethos.system.messagebox.read.all", r -> {
            for (ObjectNode m : messages(b, r))
                read(m);
            return ok(null);
        });
        // 小助手: the unread count of the system messages and the latest one.
        b.signedIn("nethos.system.messagebox.sys.info", r -> {
            ObjectNode vo = JSON.createObjectNode();
            int count = 0;
            for (ObjectNode m : newestFirst(messages(b, r), "createTime")) {
                if (!"SYS".equals(m.path("messageType").asText()))
                    continue;
                if (!vo.has("messagebox"))
                    vo.set("messagebox", m);
                if (!m.path("isread").asBoolean())
                    count++;
            }
            vo.put("sysNoreadCount", count);
            return ok(vo);
        });

        // ---- the home tab's counts

        b.signedIn("nethos.system.doc.app.index.noread.message.count", r -> {
            String docId = docId(r);
            int pic = 0, video = 0, remote = 0, patMessages = 0, sys = 0;
            // A consult needs the doctor while it is going and he has not answered the last reply.
            for (JsonNode c : b.table("consults")) {
                if (!docId.equals(c.path("docId").asText()) || !"GOING".equals(c.path("consultStatus").asText())
                        || "DOC".equals(c.path("lastReplierType").asText()))
                    continue;
                String type = c.path("consultType").asText();
                if ("DOCPIC".equals(type))
                    pic++;
                if ("VIDEO".equals(type) || "DOCVIDEO".equals(type))
                    video++;
            }
            // 会诊 received by the doctor and going.
            for (JsonNode c : b.table("consultGroups"))
                if (docId.equals(c.path("acceptDocId").asText()) && "GOING".equals(c.path("consultStatus").asText()))
                    remote++;
            for (JsonNode f : follows(b, docId))
                patMessages += unread(b, f);
            for (JsonNode m : messages(b, r))
                if ("SYS".equals(m.path("messageType").asText()) && !m.path("isread").asBoolean())
                    sys++;
            ObjectNode index = JSON.createObjectNode();
            index.put("teamPicConsultStatus", r.doc.path("teamPicConsultStatus").asBoolean())
                    .put("picConsultNeedHandleCount", pic).put("videoConsultNeedHandleCount", video)
                    .put("consultGroupNeedHandleCount", remote).put("docpicNoReadMessageCount", patMessages)
                    .put("teampicNoReadMessageCount", 0).put("adminSysMessageCount", sys)
                    .put("totalNoReadMessageCount", patMessages + sys);
            return ok(index);
        });

        // ---- 我的公告

        // The doctor's notice now in force (the latest published), with whether its end has passed.
        b.signedIn("nethos.doc.notice.get", r -> {
            for (ObjectNode n : newestFirst(notices(b, docId(r)), "startTime")) {
                ObjectNode reply = n.deepCopy();
                reply.put("expired", n.hasNonNull("endTime") && millis(n.get("endTime")) < System.currentTimeMillis());
                return ok(reply);
            }
            return ok(null);
        });
        // Publishing replaces the doctor's notice: the earlier ones are disabled.
        b.signedIn("nethos.doc.notice.add", r -> {
            String content = r.text("noticeContent");
            if (content == null || content.trim().isEmpty())
                return fail("400", "公告内容不能为空");
            for (ObjectNode n : notices(b, docId(r)))
                n.put("enabled", false);
            long now = System.currentTimeMillis();
            ObjectNode n = b.table("docNotices").addObject();
            n.put("id", UUID.randomUUID().toString()).put("docId", docId(r)).put("noticeContent", content)
                    .put("enabled", true).put("isPush", r.body.path("isPush").asBoolean())
                    .put("startTime", r.body.path("startTime").asLong(now) == 0 ? now : r.body.path("startTime").asLong())
                    .put("createTime", now).put("creator", docId(r));
            if (r.body.hasNonNull("endTime"))
                n.put("endTime", r.body.get("endTime").asLong());
            return ok(null);
        });

        // ---- the patients tab: latest conversations

        // One row per followed patient with messages: the last message and the unread count.
        b.signedIn("nethos.follow.message.last.list", r -> {
            List<ObjectNode> rows = new ArrayList<ObjectNode>();
            for (ObjectNode f : follows(b, docId(r))) {
                List<ObjectNode> chat = newestFirst(chat(b, f), "createTime");
                if (chat.isEmpty())
                    continue;
                ObjectNode row = JSON.createObjectNode();
                row.set("followDocpat", f.get("followDocpat"));
                row.set("followMessage", chat.get(0));
                row.put("unReadCount", unread(b, f));
                row.set("sysPat", f.get("sysPat"));
                rows.add(row);
            }
            rows.sort(Comparator.comparingLong((ObjectNode row) -> -millis(row.path("followMessage").get("createTime"))));
            ArrayNode list = JSON.createArrayNode();
            list.addAll(rows);
            return page(list, r);
        });
        b.signedIn("nethos.follow.message.noread.count", r -> {
            int count = 0;
            for (ObjectNode f : follows(b, docId(r)))
                count += unread(b, f);
            return ok(count);
        });
        // 一键已读: every patient message to the doctor becomes read.
        b.signedIn("nethos.follow.message.read.allmessage", r -> {
            for (ObjectNode f : follows(b, docId(r)))
                for (ObjectNode m : chat(b, f))
                    if (!"DOC".equals(m.path("msgSenderType").asText()) && !m.path("readStatus").asBoolean())
                        m.put("readStatus", true).put("readTime", System.currentTimeMillis());
            return ok(null);
        });
    }

    static String docId(Backend.Request r) {
        return r.doc.path("docId").asText();
    }

    static List<ObjectNode> messages(Backend b, Backend.Request r) {
        return rows(b.table("messagebox"), "docId", docId(r));
    }

    static void read(ObjectNode message) {
        if (!message.path("isread").asBoolean())
            message.put("isread", true).put("readTime", System.currentTimeMillis());
    }

    static List<ObjectNode> notices(Backend b, String docId) {
        List<ObjectNode> list = new ArrayList<ObjectNode>();
        for (ObjectNode n : rows(b.table("docNotices"), "docId", docId))
            if (n.path("enabled").asBoolean(true))
                list.add(n);
        return list;
    }

    /** The doctor's followed patients: rows of sysPat and followDocpat. */
    static List<ObjectNode> follows(Backend b, String docId) {
        List<ObjectNode> list = new ArrayList<ObjectNode>();
        for (JsonNode row : b.table("followPats"))
            if (docId.equals(row.path("followDocpat").path("docId").asText()))
                list.add((ObjectNode) row);
        return list;
    }

    static List<ObjectNode> chat(Backend b, JsonNode follow) {
        return rows(b.table("followMessages"), "followId", follow.path("followDocpat").path("followId").asText());
    }

    /** The patient's messages in a conversation the doctor has not read. */
    static int unread(Backend b, JsonNode follow) {
        int count = 0;
        for (JsonNode m : chat(b, follow))
            if (!"DOC".equals(m.path("msgSenderType").asText()) && !m.path("readStatus").asBoolean())
                count++;
        return count;
    }

    static List<ObjectNode> rows(ArrayNode table, String field, String value) {
        List<ObjectNode> list = new ArrayList<ObjectNode>();
        for (JsonNode row : table)
            if (value.equals(row.path(field).asText()))
                list.add((ObjectNode) row);
        return list;
    }

    static List<ObjectNode> newestFirst(List<ObjectNode> rows, String dateField) {
        List<ObjectNode> sorted = new ArrayList<ObjectNode>(rows);
        sorted.sort(Comparator.comparingLong((ObjectNode row) -> -millis(row.get(dateField))));
        return sorted;
    }

    /** A date of the store: epoch milliseconds. */
    static long millis(JsonNode date) {
        return date == null ? 0 : date.asLong();
    }
}
