// The stand-in backend server: builds a subject's question bank "<subjectId>.db", a real SQLite file in LitePal's form.
package alleren.stub.server;

import org.litepal.annotation.Column;
import org.litepal.annotation.Encrypt;
import org.litepal.util.cipher.CipherUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import alleren.com.bean.TestQuestionBean;

/**
 * Table testquestionbean with a column per field of TestQuestionBean in lower case (the LitePal
 * stand-in's naming), @Encrypt("AES") columns written with LitePal's CipherUtil.
 */
final class QuestionDb {

    private QuestionDb() {
    }

    static byte[] build(Store store, int subjectId) throws Exception {
        List<Field> fields = new ArrayList<>();
        StringBuilder create = new StringBuilder("CREATE TABLE testquestionbean (id integer primary key autoincrement");
        for (Field f : TestQuestionBean.class.getDeclaredFields()) {
            String type = f.getType() == String.class ? "text" : f.getType() == int.class || f.getType() == long.class ? "integer" : null;
            if (type == null || Modifier.isStatic(f.getModifiers()) || f.getName().equalsIgnoreCase("id")) {
                continue;
            }
            fields.add(f);
            Column column = f.getAnnotation(Column.class);
            create.append(", ").append(f.getName().toLowerCase(Locale.ROOT)).append(' ').append(type)
                    .append(column != null && column.unique() ? " unique" : "");
        }
        create.append(')');
        StringBuilder insert = new StringBuilder("INSERT INTO testquestionbean (");
        StringBuilder marks = new StringBuilder();
        for (Field f : fields) {
            insert.append(marks.length() == 0 ? "" : ", ").append(f.getName().toLowerCase(Locale.ROOT));
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        insert.append(") VALUES (").append(marks).append(')');

        Path file = Files.createTempFile("bank", ".db");
        Files.delete(file);
        try {
            try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + file)) {
                try (Statement s = db.createStatement()) {
                    s.execute(create.toString());
                }
                try (PreparedStatement ps = db.prepareStatement(insert.toString())) {
                    for (Map<String, Object> q : ExamRoutes.questions(store, subjectId, "0")) {
                        for (int i = 0; i < fields.size(); i++) {
                            Field f = fields.get(i);
                            Object value = q.get(f.getName());
                            if (value == null) {
                                ps.setObject(i + 1, null);
                            } else if (f.getType() != String.class) {
                                ps.setLong(i + 1, (long) Store.num(value));
                            } else {
                                Encrypt encrypt = f.getAnnotation(Encrypt.class);
                                String text = Store.str(value);
                                ps.setString(i + 1, encrypt != null && "AES".equalsIgnoreCase(encrypt.algorithm())
                                        ? CipherUtil.aesEncrypt(text) : text);
                            }
                        }
                        ps.executeUpdate();
                    }
                }
            }
            return Files.readAllBytes(file);
        } finally {
            Files.deleteIfExists(file);
        }
    }
}
