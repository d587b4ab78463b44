/*
 * Gson binding classes for an education category response: a top-level envelope with success
 * flags, a data object describing the category and its promoted records, and a paged comment
 * block. Each class offers two static factories, one for a single object and one for a JSON array,
 * and each call builds a new Gson instance. All fields use boxed types, so a key the JSON omits
 * stays null rather than defaulting to false or zero. Nested classes mirror the JSON nesting, and
 * Gson fills them recursively in one fromJson call from the top.
 */
package alleren.com.ui.education.data;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import alleren.com.ui.comment.data.ListDTO;

public class ProfessionalData {
  /**
   * data : {"cover":"/res/2018/04/25/5adfe1177d6cf.png","educationPromotesRecords":[{"price":0,"name":"专升本","banner":null,"id":1,"tuition":0,"applyNum":10,"lengthOfSchool":""},{"price":0,"name":"中小学教资","banner":null,"id":6,"tuition":0,"applyNum":2,"lengthOfSchool":""}],"name":"教育","id":3}
   * isOk : true
   * isFail : false
   */

  @SerializedName("data")
  private DataDTO data;
  /**
   * Boxed Boolean: null when isOk is absent, so unboxing it directly in a condition would throw
   * NullPointerException.
   */
  @SerializedName("isOk")
  private Boolean isOk;
  @SerializedName("isFail")
  private Boolean isFail;
  /**
   * Not present in the sample above; carries paging counts plus a list of ListDTO entries, and
   * stays null when the response has no comment key.
   */
  @SerializedName("comment")
  private CommentDTO comment;

  /**
   * Gson matches JSON keys to the SerializedName values, ignores keys with no matching field and
   * leaves unmatched fields null.
   */
  public static ProfessionalData objectFromData(String str) {

    return new Gson().fromJson(str, ProfessionalData.class);
  }

  public static List<ProfessionalData> arrayProfessionalDataFromData(String str) {

    // The anonymous TypeToken subclass keeps the generic ArrayList<ProfessionalData> type, which a
    // class literal would lose to erasure, so Gson builds ProfessionalData elements rather than
    // maps.
    Type listType = new TypeToken<ArrayList<ProfessionalData>>() {
    }.getType();

    return new Gson().fromJson(str, listType);
  }

  public DataDTO getData() {
    return data;
  }

  public void setData(DataDTO data) {
    this.data = data;
  }

  public Boolean getIsOk() {
    return isOk;
  }

  public void setIsOk(Boolean isOk) {
    this.isOk = isOk;
  }

  public Boolean getIsFail() {
    return isFail;
  }

  public void setIsFail(Boolean isFail) {
    this.isFail = isFail;
  }

  public CommentDTO getComment() {
    return comment;
  }

  public void setComment(CommentDTO comment) {
    this.comment = comment;
  }

  /**
   * The category object under data: cover image path, name, id and the list of promoted records,
   * as in the sample above.
   */
  public static class DataDTO {
    /**
     * cover : /res/2018/04/25/5adfe1177d6cf.png
     * educationPromotesRecords : [{"price":0,"name":"专升本","banner":null,"id":1,"tuition":0,"applyNum":10,"lengthOfSchool":""},{"price":0,"name":"中小学教资","banner":null,"id":6,"tuition":0,"applyNum":2,"lengthOfSchool":""}]
     * name : 教育
     * id : 3
     */

    @SerializedName("cover")
    private String cover;
    @SerializedName("educationPromotesRecords")
    private List<EducationPromotesRecordsDTO> educationPromotesRecords;
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private Integer id;
    /**
     * Absent from the sample data, so for such responses this stays null.
     */
    @SerializedName("applyNum")
    private Integer applyNum;


    public static DataDTO objectFromData(String str) {

      return new Gson().fromJson(str, DataDTO.class);
    }

    /**
     * Same TypeToken approach as the outer array factory, for a JSON array of category objects.
     */
    public static List<DataDTO> arrayDataDTOFromData(String str) {

      Type listType = new TypeToken<ArrayList<DataDTO>>() {
      }.getType();

      return new Gson().fromJson(str, listType);
    }

    public String getCover() {
      return cover;
    }

    public void setCover(String cover) {
      this.cover = cover;
    }

    public List<EducationPromotesRecordsDTO> getEducationPromotesRecords() {
      return educationPromotesRecords;
    }

    public void setEducationPromotesRecords(List<EducationPromotesRecordsDTO> educationPromotesRecords) {
      this.educationPromotesRecords = educationPromotesRecords;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public Integer getId() {
      return id;
    }

    public void setId(Integer id) {
      this.id = id;
    }

    public Integer getApplyNum() {
      return applyNum;
    }

    public void setApplyNum(Integer applyNum) {
      this.applyNum = applyNum;
    }

    /**
     * One promoted record inside a category, such as the entry with id 1, applyNum 10 and price 0
     * in the sample.
     */
    public static class EducationPromotesRecordsDTO {
      /**
       * price : 0
       * name : 专升本
       * banner : null
       * id : 1
       * tuition : 0
       * applyNum : 10
       * lengthOfSchool :
       */

      @SerializedName("price")
      private Double price;
      @SerializedName("name")
      private String name;
      /**
       * Typed as Object because the sample only shows null; Gson maps a non-null value to a map,
       * list, String, Double or Boolean depending on the JSON.
       */
      @SerializedName("banner")
      private Object banner;
      @SerializedName("id")
      private Integer id;
      /**
       * Integer, so the JSON must hold a whole number here; a fractional value makes Gson throw a
       * JsonSyntaxException for the whole parse.
       */
      @SerializedName("tuition")
      private Integer tuition;
      @SerializedName("applyNum")
      private Integer applyNum;
      /**
       * Free text that may be empty, as in the sample where it is the empty string.
       */
      @SerializedName("lengthOfSchool")
      private String lengthOfSchool;

      public static EducationPromotesRecordsDTO objectFromData(String str) {

        return new Gson().fromJson(str, EducationPromotesRecordsDTO.class);
      }

      public static List<EducationPromotesRecordsDTO> arrayEducationPromotesRecordsDTOFromData(String str) {

        Type listType = new TypeToken<ArrayList<EducationPromotesRecordsDTO>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
      }

      public Double getPrice() {
        return price;
      }

      public void setPrice(Double price) {
        this.price = price;
      }

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

      public Object getBanner() {
        return banner;
      }

      public void setBanner(Object banner) {
        this.banner = banner;
      }

      public Integer getId() {
        return id;
      }

      public void setId(Integer id) {
        this.id = id;
      }

      public Integer getTuition() {
        return tuition;
      }

      public void setTuition(Integer tuition) {
        this.tuition = tuition;
      }

      public Integer getApplyNum() {
        return applyNum;
      }

      public void setApplyNum(Integer applyNum) {
        this.applyNum = applyNum;
      }

      public String getLengthOfSchool() {
        return lengthOfSchool;
      }

      public void setLengthOfSchool(String lengthOfSchool) {
        this.lengthOfSchool = lengthOfSchool;
      }
    }
  }

  /**
   * Paging block for comments. In the sample, 4 rows with a pageSize of 20 fit on one page, so
   * totalPage is 1 and firstPage and lastPage are both true; these values come from the server,
   * not from this class.
   */
  public static class CommentDTO {
    /**
     * totalRow : 4
     * pageNumber : 1
     * lastPage : true
     * firstPage : true
     * totalPage : 1
     * pageSize : 20
     */

    @SerializedName("totalRow")
    private Integer totalRow;
    @SerializedName("pageNumber")
    private Integer pageNumber;
    @SerializedName("lastPage")
    private Boolean lastPage;
    @SerializedName("firstPage")
    private Boolean firstPage;
    @SerializedName("totalPage")
    private Integer totalPage;
    @SerializedName("pageSize")
    private Integer pageSize;
    /**
     * The comment entries for the current page, bound to the ListDTO type from the comment data
     * package.
     */
    @SerializedName("list")
    private List<ListDTO> list;

    public static CommentDTO objectFromData(String str) {

      return new Gson().fromJson(str, CommentDTO.class);
    }

    /**
     * Parses a JSON array of paging blocks, using the same TypeToken technique as the other array
     * factories.
     */
    public static List<CommentDTO> arrayCommentDTOFromData(String str) {

      Type listType = new TypeToken<ArrayList<CommentDTO>>() {
      }.getType();

      return new Gson().fromJson(str, listType);
    }

    public Integer getTotalRow() {
      return totalRow;
    }

    public void setTotalRow(Integer totalRow) {
      this.totalRow = totalRow;
    }

    public Integer getPageNumber() {
      return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
      this.pageNumber = pageNumber;
    }

    public Boolean getLastPage() {
      return lastPage;
    }

    public void setLastPage(Boolean lastPage) {
      this.lastPage = lastPage;
    }

    public Boolean getFirstPage() {
      return firstPage;
    }

    public void setFirstPage(Boolean firstPage) {
      this.firstPage = firstPage;
    }

    public Integer getTotalPage() {
      return totalPage;
    }

    public void setTotalPage(Integer totalPage) {
      this.totalPage = totalPage;
    }

    public Integer getPageSize() {
      return pageSize;
    }

    public void setPageSize(Integer pageSize) {
      this.pageSize = pageSize;
    }

    public List<ListDTO> getList() {
      return list;
    }

    public void setList(List<ListDTO> list) {
      this.list = list;
    }

  }
}
