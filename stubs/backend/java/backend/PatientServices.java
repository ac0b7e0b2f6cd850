// Stand-in backend (see Backend): patients: lists, detail, groups, chat, mass message, health record, remote office.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static backend.Backend.JSON;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.ok;
import static backend.Backend.page;

class PatientServices {

    static void register(final Backend b) throws java.io.IOException {
        b.seed("seed-patients.json");
        // The practising hospitals of the seeded doctors come with their login (SysDoc.practicingHosVo).
        b.store.path("practicingHos").fields().forEachRemaining(e -> {
            ObjectNode doc = find(b.table("doctors"), "docId", e.getKey());
            if (doc != null)
                doc.set("practicingHosVo", e.getValue());
        });

        // ---- followed patients

        // 患者列表: the doctor's followed patients, by name (remark or real name), VIP and gender.
        b.signedIn("nethos.follow.docpat.list", r -> {
            String name = r.text("patDisplayname");
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode row : follows(b, r)) {
                JsonNode follow = row.path("followDocpat");
                if (name != null && !name.isEmpty() && !follow.path("patDisplayname").asText("").contains(name)
                        && !row.path("sysPat").path("patName").asText("").contains(name))
                    continue;
                if (r.text("patVip") != null && follow.path("patVip").asBoolean() != Boolean.parseBoolean(r.text("patVip")))
                    continue;
                if (r.text("gender") != null && !r.text("gender").equals(row.path("sysPat").path("patGender").asText()))
                    continue;
                list.add(vo(b, row));
            }
            return list(list);
        });
        b.services.put("nethos.follow.docpat.info", r -> {
            ObjectNode row = follow(b, r.text("followId"));
            return row == null ? fail("404", "患者不存在") : ok(vo(b, row));
        });
        // VIP and remark name: a field left out (null) stays as it is.
        b.services.put("nethos.follow.star.modify", r -> {
            ObjectNode row = follow(b, r.text("followId"));
            if (row == null)
                return fail("404", "患者不存在");
            ObjectNode follow = (ObjectNode) row.get("followDocpat");
            if (r.text("patVip") != null) {
                follow.put("patVip", Boolean.parseBoolean(r.text("patVip")));
                follow.put("vipTime", System.currentTimeMillis());
            }
            if (r.text("patDisplayname") != null)
                follow.put("patDisplayname", r.text("patDisplayname"));
            return ok(follow);
        });

        // ---- groups: the first entry of the list is the doctor's patients in no group (id "").

        b.signedIn("nethos.doc.pat.group.list", r -> {
            boolean members = r.body.path("isGroupMember").asBoolean();
            ArrayNode list = JSON.createArrayNode();
            ObjectNode none = JSON.createObjectNode().put("id", "").put("groupName", "未分组");
            list.add(groupVo(b, r, none, members));
            for (ObjectNode group : groups(b, r))
                list.add(groupVo(b, r, group, members));
            return list(list);
        });
        b.services.put("nethos.doc.pat.group.add", r -> {
            String name = r.text("groupName");
            if (name == null || name.trim().isEmpty())
                return fail("100", "请输入分组名");
            for (ObjectNode group : groups(b, r))
                if (group.path("groupName").asText().equals(name))
                    return fail("100", "分组已存在");
            ObjectNode group = b.table("patGroups").addObject();
            group.put("id", "g" + UUID.randomUUID().toString().substring(0, 8)).put("groupName", name)
                    .put("docId", r.doc.path("docId").asText()).put("showIndex", groups(b, r).size())
                    .put("enabled", true).put("createTime", System.currentTimeMillis()).put("memberCount", 0);
            return ok(group);
        });
        b.services.put("nethos.doc.pat.group.modify", r -> {
            ObjectNode group = find(b.table("patGroups"), "id", r.text("groupId"));
            if (group == null)
                return fail("404", "分组不存在");
            group.put("groupName", r.text("groupName")).put("modifyTime", System.currentTimeMillis());
            return ok(group);
        });
        b.services.put("nethos.doc.pat.group.delete", r -> {
            String id = r.text("groupId");
            if (!remove(b.table("patGroups"), row -> row.path("id").asText().equals(id)))
                return fail("404", "分组不存在");
            remove(b.table("patGroupMembers"), row -> row.path("groupId").asText().equals(id));
            return ok(null);
        });
        b.services.put("nethos.doc.pat.group.sort", r -> {
            int index = 1;
            for (JsonNode id : r.body.path("groupIdList")) {
                ObjectNode group = find(b.table("patGroups"), "id", id.asText());
                if (group != null)
                    group.put("showIndex", index++);
            }
            return ok(null);
        });
        // A patient's groups: "0" is no group, otherwise ids joined with commas.
        b.services.put("nethos.doc.pat.group.relation.move", r -> {
            String patId = r.text("patId");
            List<String> mine = new ArrayList<String>();
            for (ObjectNode group : groups(b, r))
                mine.add(group.path("id").asText());
            remove(b.table("patGroupMembers"), m -> m.path("patId").asText().equals(patId)
                    && mine.contains(m.path("groupId").asText()));
            for (String id : ids(r.text("groupIds")))
                if (mine.contains(id))
                    b.table("patGroupMembers").addObject().put("groupId", id).put("patId", patId);
            return ok(null);
        });
        b.services.put("nethos.doc.pat.group.relation.add", r -> {
            String groupId = r.text("groupId");
            if (find(b.table("patGroups"), "id", groupId) == null)
                return fail("404", "分组不存在");
            for (String patId : ids(r.text("patIds")))
                if (!inGroup(b, groupId, patId))
                    b.table("patGroupMembers").addObject().put("groupId", groupId).put("patId", patId);
            return ok(null);
        });
        b.services.put("nethos.doc.pat.group.relation.delete", r -> {
            List<String> patIds = ids(r.text("patIds"));
            remove(b.table("patGroupMembers"), m -> m.path("groupId").asText().equals(r.text("groupId"))
                    && patIds.contains(m.path("patId").asText()));
            return ok(null);
        });
        // All followed patients, each marked whether it is in the group (for choosing new members).
        b.services.put("nethos.doc.pat.group.relation.list", r -> {
            ArrayNode list = JSON.createArrayNode();
            for (ObjectNode row : follows(b, r))
                list.add(vo(b, row).put("groupMember", inGroup(b, r.text("groupId"), patId(row))));
            return list(list);
        });
        b.services.put("nethos.doc.pat.group.relation.info.list", r -> {
            ArrayNode list = JSON.createArrayNode();
            for (ObjectNode row : follows(b, r))
                if (inGroup(b, r.text("groupId"), patId(row)))
                    list.add(vo(b, row).put("groupMember", true));
            return list(list);
        });

        // ---- chat

        // One page of a chat, newest page first, each page in time order; reading marks the patient's messages read.
        b.services.put("nethos.follow.message.detail.list.v2", r -> {
            ObjectNode row = follow(b, r.text("followId"));
            if (row == null)
                return fail("404", "患者不存在");
            List<ObjectNode> messages = new ArrayList<ObjectNode>();
            for (JsonNode m : b.table("followMessages"))
                if (m.path("followId").asText().equals(r.text("followId")))
                    messages.add((ObjectNode) m);
            messages.sort(Comparator.comparingLong((ObjectNode m) -> m.path("createTime").asLong()).reversed());
            ArrayNode all = JSON.createArrayNode();
            for (ObjectNode m : messages) {
                if ("PAT".equals(m.path("msgSenderType").asText()))
                    m.put("readStatus", true);
                all.add(m);
            }
            ObjectNode reply = page(all, r);
            ArrayNode inOrder = JSON.createArrayNode();
            for (int i = reply.get("list").size() - 1; i >= 0; i--)
                inOrder.add(reply.get("list").get(i));
            reply.set("list", inOrder);
            ObjectNode vo = JSON.createObjectNode();
            vo.set("followDocpat", row.get("followDocpat"));
            vo.set("sysPat", row.get("sysPat"));
            reply.set("obj", vo);
            return reply;
        });
        b.services.put("nethos.follow.message.add", r -> {
            if (follow(b, r.text("followId")) == null)
                return fail("404", "患者不存在");
            return ok(message(b, r, r.text("followId")));
        });
        b.services.put("nethos.follow.message.mass.add", r -> {
            ArrayNode sent = JSON.createArrayNode();
            for (JsonNode followId : r.body.path("followIdList"))
                if (follow(b, followId.asText()) != null)
                    sent.add(message(b, r, followId.asText()));
            return sent.size() == 0 ? fail("100", "请选择群发对象") : ok(null);
        });
        // A patient's request to change doctors, agreed or refused.
        b.services.put("smarthos.demonstrationward.doc.binding.type.modify", r -> {
            ObjectNode m = find(b.table("followMessages"), "messageId", r.text("messageId"));
            if (m == null)
                return fail("404", "消息不存在");
            ObjectNode change = (ObjectNode) JSON.readTree(m.path("msgText").asText("{}"));
            change.put("applyType", r.text("applyType"));
            m.put("msgText", JSON.writeValueAsString(change));
            return ok(m);
        });

        // ---- health record

        b.services.put("nethos.pat.medicalinfo.details", r -> ok(healthRecord(b, r.text("patId"))));
        b.services.put("nethos.pat.medicalinfo.modify", r -> {
            ObjectNode record = healthRecord(b, r.text("patId"));
            for (String field : Arrays.asList("presentingComplaint", "pastHistory", "familyHistory", "allergyHistory"))
                record.put(field, r.text(field));
            ObjectNode vo = JSON.createObjectNode();
            vo.set("sysPatHealthRecord", record);
            vo.put("userName", r.doc == null ? null : r.doc.path("docName").asText());
            return ok(vo);
        });
        b.services.put("nethos.pat.medicalhistroy.list", r -> {
            List<ObjectNode> records = new ArrayList<ObjectNode>();
            for (JsonNode m : b.table("medicalHistories"))
                if (m.path("patId").asText().equals(r.text("patId")))
                    records.add((ObjectNode) m);
            records.sort(Comparator.comparingLong((ObjectNode m) -> m.path("medicalTime").asLong()).reversed());
            ArrayNode all = JSON.createArrayNode();
            for (ObjectNode m : records)
                all.add(medical(b, m));
            return page(all, r);
        });
        b.signedIn("nethos.pat.medicalhistroy.add", r -> {
            if (r.text("medicalContent") == null || r.text("medicalContent").isEmpty())
                return fail("100", "请填写诊疗内容");
            ObjectNode m = b.table("medicalHistories").addObject();
            m.put("medId", "md" + UUID.randomUUID().toString().substring(0, 8)).put("patId", r.text("patId"))
                    .put("addUserType", "DOC").put("addUserId", r.doc.path("docId").asText())
                    .put("createName", r.doc.path("docName").asText()).put("createTime", System.currentTimeMillis())
                    .put("enable", true);
            editMedical(m, r);
            return ok(medical(b, m));
        });
        b.services.put("nethos.pat.medicalhistroy.modify", r -> {
            ObjectNode m = find(b.table("medicalHistories"), "medId", r.text("medicalId"));
            if (m == null)
                return fail("404", "诊疗记录不存在");
            editMedical(m, r);
            return ok(medical(b, m));
        });
        b.services.put("nethos.pat.medicalhistroy.delete", r ->
                remove(b.table("medicalHistories"), m -> m.path("medId").asText().equals(r.text("medicalId")))
                        ? ok(null) : fail("404", "诊疗记录不存在"));

        // ---- platform consults of a patient

        b.services.put("nethos.consult.info.platform.list", r -> {
            ArrayNode all = JSON.createArrayNode();
            for (JsonNode c : b.table("consults"))
                if (c.path("patId").asText().equals(r.text("patId"))
                        && contains(r.body.path("typeList"), c.path("consultType").asText())
                        && contains(r.body.path("statusList"), String.valueOf(ConsultServices.stateNumber(c)))) {
                    ObjectNode vo = all.addObject();
                    vo.set("consult", ConsultServices.described(c));
                    vo.set("attaList", c.has("attachlist") ? c.get("attachlist") : JSON.createArrayNode());
                }
            return page(all, r);
        });
        // nethos.consult.info.detail and nethos.consult.message.list: ConsultServices serves them.

        // ---- remote office: the patients of the practising hospitals

        // 长兴: EMR patients by name, ID card or record number.
        b.services.put("nethos.book.patient.list", r -> {
            String key = r.text("keywords");
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode p : b.table("emrPatients"))
                if (key == null || key.isEmpty() || p.path("name").asText().contains(key)
                        || p.path("idCardNo").asText().equals(key) || p.path("patCardNo").asText().contains(key))
                    list.add(p);
            return list(list);
        });
        // 浙二: patients by ID card (all of them without one); the reply carries them as "pat".
        b.services.put("apiPatientService.queryPatInfoListForZheer", r -> {
            String idcard = r.text("idcard");
            ArrayNode pats = JSON.createArrayNode();
            for (JsonNode p : b.table("zheErPatients"))
                if (p.path("hosid").asText().equals(r.text("hosid"))
                        && (idcard == null || idcard.isEmpty() || p.path("zjhm").asText().equalsIgnoreCase(idcard)))
                    pats.add(p);
            ObjectNode reply = ok(null);
            reply.set("pat", pats);
            return reply;
        });
        b.services.put("smarthos.demonstrationward.doc.wardinfo", r -> list((ArrayNode) b.table("wards")));
        // A ward's patients: inHospitalStatus "1" in hospital, anything else discharged.
        b.services.put("smarthos.demonstrationward.doc.zyryxx", r -> {
            boolean in = "1".equals(r.text("inHospitalStatus"));
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode p : b.table("wardPatients"))
                if (p.path("wardCode").asText().equals(r.text("wardCode")) && p.path("inHospital").asBoolean() == in)
                    list.add(((ObjectNode) p.deepCopy()).put("wardname", find(b.table("wards"), "wardCode", r.text("wardCode"))
                            .path("wardname").asText()));
            return list(list);
        });
        // 病案小口袋: the record as a page; its address is the reply.
        b.services.put("smarthos.demonstrationward.doc.pocket.medicalrecords", r -> {
            String record = r.text("compatMedicalRecord");
            for (JsonNode p : b.table("pocketRecords"))
                if (record != null && !record.isEmpty() ? record.equals(p.path("medicalRecord").asText())
                        : p.path("compatId").asText().equals(r.text("compatId"))) {
                    String html = "<html><body><h3>" + p.path("title").asText() + "</h3><p>"
                            + p.path("content").asText() + "</p></body></html>";
                    return ok(b.keepFile("record.html", html.getBytes(StandardCharsets.UTF_8)));
                }
            return fail("404", "未找到病历");
        });
    }

    /** A reply whose whole list is the given rows. */

    interface Test {
        boolean test(JsonNode row);
    }

    static boolean remove(ArrayNode table, Test test) {
        boolean removed = false;
        for (int i = table.size() - 1; i >= 0; i--)
            if (test.test(table.get(i))) {
                table.remove(i);
                removed = true;
            }
        return removed;
    }

    static List<String> ids(String joined) {
        List<String> ids = new ArrayList<String>();
        for (String id : (joined == null ? "" : joined).split(","))
            if (!id.trim().isEmpty() && !"0".equals(id.trim()))
                ids.add(id.trim());
        return ids;
    }

    static boolean contains(JsonNode array, String value) {
        if (!array.isArray() || array.size() == 0)
            return true;
        for (JsonNode v : array)
            if (v.asText().equals(value))
                return true;
        return false;
    }

    static ObjectNode follow(Backend b, String followId) {
        for (JsonNode row : b.table("followPats"))
            if (row.path("followDocpat").path("followId").asText().equals(followId))
                return (ObjectNode) row;
        return null;
    }

    /** The followed patients of the request's doctor. */
    static List<ObjectNode> follows(Backend b, Backend.Request r) {
        List<ObjectNode> rows = new ArrayList<ObjectNode>();
        String docId = r.doc == null ? null : r.doc.path("docId").asText();
        for (JsonNode row : b.table("followPats"))
            if (row.path("followDocpat").path("docId").asText().equals(docId))
                rows.add((ObjectNode) row);
        return rows;
    }

    static String patId(JsonNode row) {
        return row.path("sysPat").path("patId").asText();
    }

    /** The request's doctor's groups in their order. */
    static List<ObjectNode> groups(Backend b, Backend.Request r) {
        List<ObjectNode> groups = new ArrayList<ObjectNode>();
        String docId = r.doc == null ? null : r.doc.path("docId").asText();
        for (JsonNode g : b.table("patGroups"))
            if (g.path("docId").asText().equals(docId))
                groups.add((ObjectNode) g);
        groups.sort(Comparator.comparingInt(g -> g.path("showIndex").asInt()));
        return groups;
    }

    static boolean inGroup(Backend b, String groupId, String patId) {
        for (JsonNode m : b.table("patGroupMembers"))
            if (m.path("groupId").asText().equals(groupId) && m.path("patId").asText().equals(patId))
                return true;
        return false;
    }

    /** A group with its member count, and its members when asked; the group "" holds those in none. */
    static ObjectNode groupVo(Backend b, Backend.Request r, ObjectNode group, boolean withMembers) {
        String id = group.path("id").asText();
        List<ObjectNode> groups = groups(b, r);
        ArrayNode members = JSON.createArrayNode();
        for (ObjectNode row : follows(b, r)) {
            boolean in = !id.isEmpty() ? inGroup(b, id, patId(row)) : groups.stream().noneMatch(g ->
                    inGroup(b, g.path("id").asText(), patId(row)));
            if (in)
                members.add(vo(b, row));
        }
        ObjectNode vo = JSON.createObjectNode();
        vo.set("docPatGroup", group.deepCopy().put("memberCount", members.size()));
        if (withMembers)
            vo.set("followDocpatVos", members);
        return vo;
    }

    /** A followed patient as the app reads it, with the groups of the doctor it is in. */
    static ObjectNode vo(Backend b, JsonNode row) {
        ObjectNode vo = (ObjectNode) row.deepCopy();
        ArrayNode groups = vo.putArray("docPatGroupList");
        String docId = row.path("followDocpat").path("docId").asText();
        for (JsonNode m : b.table("patGroupMembers"))
            if (m.path("patId").asText().equals(patId(row))) {
                ObjectNode group = find(b.table("patGroups"), "id", m.path("groupId").asText());
                if (group != null && group.path("docId").asText().equals(docId))
                    groups.add(group);
            }
        int unread = 0;
        for (JsonNode m : b.table("followMessages"))
            if (m.path("followId").asText().equals(row.path("followDocpat").path("followId").asText())
                    && "PAT".equals(m.path("msgSenderType").asText()) && !m.path("readStatus").asBoolean())
                unread++;
        vo.put("unreadCount", unread);
        return vo;
    }

    /** Keeps a doctor's message to a followed patient: text, article, or an uploaded image or voice clip. */
    static ObjectNode message(Backend b, Backend.Request r, String followId) {
        ObjectNode follow = (ObjectNode) follow(b, followId).get("followDocpat");
        ObjectNode m = b.table("followMessages").addObject();
        m.put("messageId", "m" + UUID.randomUUID().toString().substring(0, 8)).put("followId", followId)
                .put("msgSenderId", r.doc == null ? null : r.doc.path("docId").asText()).put("msgSenderType", "DOC")
                .put("msgReceiverId", follow.path("patId").asText()).put("msgReceiverType", "PAT")
                .put("createTime", System.currentTimeMillis()).put("readStatus", false);
        String type = r.text("msgType");
        if (r.text("attaId") != null) {
            ObjectNode atta = find(b.table("attachments"), "attaId", r.text("attaId"));
            m.put("attaId", r.text("attaId")).set("sysAttachment", atta);
            type = type != null ? type : atta != null ? atta.path("fileType").asText("IMAGE") : "IMAGE";
        }
        m.put("msgType", type != null ? type : "TEXT").put("msgText", r.text("msgText"));
        follow.put("lateMsg", r.text("msgText")).put("lateMsgTime", System.currentTimeMillis());
        return m;
    }

    static ObjectNode healthRecord(Backend b, String patId) {
        ObjectNode record = find(b.table("healthRecords"), "patId", patId);
        if (record == null)
            record = b.table("healthRecords").addObject().put("recordId", "hr" + UUID.randomUUID().toString()
                    .substring(0, 8)).put("patId", patId);
        return record;
    }

    static void editMedical(ObjectNode m, Backend.Request r) {
        m.put("medContent", r.text("medicalContent")).put("modifyTime", System.currentTimeMillis());
        // No date picked (0) keeps the one the record has.
        long time = r.body.path("medicalTime").asLong();
        if (time > 0 || !m.has("medicalTime"))
            m.put("medicalTime", time > 0 ? time : System.currentTimeMillis());
        ArrayNode ids = m.putArray("attaIds");
        for (JsonNode id : r.body.path("attaIdList"))
            ids.add(id.asText());
    }

    /** A treatment record with its images. */
    static ObjectNode medical(Backend b, ObjectNode m) {
        ObjectNode copy = m.deepCopy();
        ArrayNode images = copy.putArray("sysAttachmentList");
        for (JsonNode id : m.path("attaIds")) {
            ObjectNode atta = find(b.table("attachments"), "attaId", id.asText());
            if (atta != null)
                images.add(atta);
        }
        copy.put("hasAtta", images.size() > 0);
        copy.remove("attaIds");
        return copy;
    }
}
