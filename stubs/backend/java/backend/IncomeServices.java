// Stand-in backend (see Backend): income, withdrawals and the bank card.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.JSON;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.ok;
import static backend.Backend.page;

class IncomeServices {

    static final String ICBC = "中国工商银行";

    static void register(final Backend b) throws java.io.IOException {
        b.seed("seed-income.json");
        // 验证提现密码: the MD5 of the doctor's current password, as the login checks it.
        b.signedIn("nethos.doc.check.password", r -> {
            if (!r.doc.path("passwordMd5").asText(Backend.md5(r.doc.path("password").asText())).equals(r.text("docPassword")))
                return fail("101", "提现密码错误");
            return ok("true");
        });
        // 银行卡预警: the bound card, with a warning (text:start:end, the end inclusive) unless it is an ICBC card.
        b.signedIn("nethos.doc.bank.get", r -> {
            String bankName = r.doc.path("bankName").asText("");
            ObjectNode reply = ok(null);
            ObjectNode card = reply.putObject("obj");
            card.put("bankName", bankName).put("bankAccount", r.doc.path("bankAccount").asText(null))
                    .put("bankDeposit", r.doc.path("bankDeposit").asText(null));
            if (!ICBC.equals(bankName)) {
                String text = bankName.isEmpty() ? "您尚未绑定提现银行卡，请绑定" + ICBC + "的银行卡"
                        : "您绑定的" + bankName + "银行卡暂不支持提现，请更换为" + ICBC + "的银行卡";
                int start = text.indexOf(ICBC);
                reply.put("warning", text + ":" + start + ":" + (start + ICBC.length() - 1));
            }
            return reply;
        });
        // 收益记录 (makeType 1) / 提现记录 (makeType 2) of the doctor, or of one of his teams, newest first,
        // with the balance of the same records.
        b.signedIn("nethos.pay.docmakemoney.list", r -> {
            String docId = r.doc.path("docId").asText();
            String teamId = r.text("teamId");
            String makeType = r.text("makeType");
            List<JsonNode> rows = new ArrayList<JsonNode>();
            long income = 0, out = 0, month = 0;
            String thisMonth = OffsetDateTime.now().toString().substring(0, 7);
            for (JsonNode row : b.table("payMakemoney")) {
                boolean mine = teamId == null ? docId.equals(row.path("docId").asText()) && !row.has("teamId")
                        : teamId.equals(row.path("teamId").asText());
                if (!mine)
                    continue;
                if ("1".equals(row.path("makeType").asText())) {
                    income += row.path("makeFee").asLong();
                    if (row.path("makeTime").asText().startsWith(thisMonth))
                        month += row.path("makeFee").asLong();
                } else {
                    out += row.path("makeFee").asLong();
                }
                if (row.path("makeType").asText().equals(makeType))
                    rows.add(row);
            }
            final String time = "2".equals(makeType) ? "outTime" : "makeTime";
            rows.sort((x, y) -> y.path(time).asText().compareTo(x.path(time).asText()));
            ObjectNode reply = page(JSON.valueToTree(rows), r);
            reply.putObject("payBalanceVo").put("balance", income - out).put("income", income).put("monthIncome", month)
                    .put("docName", r.doc.path("docName").asText()).put("bankName", r.doc.path("bankName").asText(null))
                    .put("bankAccount", r.doc.path("bankAccount").asText(null));
            return reply;
        });
        // 设置/修改提现银行卡: the ID photos are attachment ids of uploaded files.
        b.signedIn("nethos.doc.bank.update", r -> {
            String account = r.text("bankAccount");
            if (r.text("bankName") == null || account == null || !account.replace(" ", "").matches("\\d{15,19}"))
                return fail("102", "银行卡信息不完整");
            ObjectNode front = find(b.table("attachments"), "attaId", r.text("docIdCardUrlA"));
            ObjectNode back = find(b.table("attachments"), "attaId", r.text("docIdCardUrlB"));
            if (front == null || back == null)
                return fail("103", "请上传身份证照片");
            r.doc.put("bankName", r.text("bankName")).put("bankDeposit", r.text("bankDeposit")).put("bankAccount", account)
                    .put("docIdcardUrlAAttaId", front.path("attaId").asText()).put("docIdcardUrlA", front.path("url").asText())
                    .put("docIdcardUrlBAttaId", back.path("attaId").asText()).put("docIdcardUrlB", back.path("url").asText());
            return ok(AccountServices.withoutPassword(r.doc));
        });
    }
}
