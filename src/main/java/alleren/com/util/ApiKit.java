/*
 * Builds the request URLs the app calls, and shows a bottom dialog listing consulting phone
 * numbers. Each endpoint method joins a fixed path, and for a few a query string, onto one of four
 * roots: getFinalPath, getBasePath, getWxPath or the private kzbdUrl. Editing a root therefore
 * moves every URL built on it. Some methods read the stored user id or encrypted phone from
 * PreferenceUtil, or encrypt an argument through SafeUtil, on every call, and nothing is cached.
 * Instances come only from getInstance, while the static phone lists and PhoneDialog need no
 * instance.
 */
package alleren.com.util;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.util.IntentUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import alleren.com.R;
import alleren.com.ui.newzttx.bean.PhoneBean;

/**
 * 管理原有服务请求地址
 */

public class ApiKit {

	/**
	 * Private so that the holder below is the only place an instance is created.
	 */
	private ApiKit() {
	}

	/**
	 * Holder idiom: the JVM initializes this nested class on the first getInstance call, and class
	 * initialization runs once. Every caller therefore gets the same object with no explicit
	 * locking, and nothing is built until it is first asked for.
	 */
	private static class ApiHolder {
		private static final ApiKit commonTask = new ApiKit();
	}

	/**
	 * 获取单例实例
	 * 
	 * @return
	 */
	public static ApiKit getInstance() {
		return ApiHolder.commonTask;
	}

	// 客服
	public static List<PhoneBean.DataDTO> phones = new ArrayList<>();
	// 在线课堂咨询电话
	public static List<PhoneBean.DataDTO> coursephones = new ArrayList<>();

	/**
	 * Like every endpoint method here, this concatenates a fresh string on each call rather than
	 * storing one, so a changed root shows up immediately.
	 */
	public String courseDisplay() {
		return getFinalPath() + "/course/courseDisplay";
	}
	/**
	 * Root of the group that runs from testRank through orderProgress. It has no trailing slash,
	 * so each path appended to it starts with "/".
	 */
	public String getBasePath() {
		return "https://www.app-service.example/mix";
	}

	/**
	 * Unlike the other roots this one ends with "/", so a file name is appended directly without a
	 * separator.
	 */
	public String getBaseVideo() {
		return "http://www.app-service.example/images/video/";
	}

	/**
	 * Root that the largest group of methods in this class appends to, including login, course,
	 * comment, task, talent and education endpoints.
	 */
	public String getFinalPath() {
		return "https://www.app-service.example/mixAdmin";
	}

	/**
	 * Private root read only by newsList and newsDetail, kept apart from the roots the other
	 * endpoints use.
	 */
	private String kzbdUrl() {
		return "https://admin.exam-service.example/admin";
	}

	/**
	 * Root for the bargain, oauth, function and teacher-application endpoints, as well as the
	 * bargainRule page.
	 */
	public String getWxPath() {
		return "https://www.app-service.example/wx";
	}

		/*
		教学
		 */

	public String getCourse() {
		return getFinalPath() + "/course/getCourse";
	}
	public String getVideo() {
		return getFinalPath() + "/course/getVideo";
	}
	/*
认证
 */

	/**
	 * 设置头像图片
	 * @return
	 */
	public String getAuthHeadImage() {return getFinalPath() + "/authentication/getAuthHeadImage";}
	/**
	 * 添加课程评价
	 *
	 * @return
	 */
	public String saveComment() {
		return getFinalPath() + "/comment/saveComment";
	}

	/**
	 * 根据课程获取所有评论内容分页
	 *
	 * @return
	 */
	public String getAllCommentByCourse() {
		// The query already carries pageSize=10, so the page size is fixed and callers must add
		// any further parameters with "&" rather than "?".
		return getFinalPath() + "/comment/getAllCommentByCourse?pageSize=10";
	}
	/**
	 * 名人申请记录查询
	 * @return
	 */
	public String myApply() {return getFinalPath() + "/institution/apply/myApply";}
	/**
	 * 评论点赞
	 * @return
	 */
	public String likeComment() {
		return getFinalPath() + "/comment/likeComment";
	}
	/**
	 * 检查课程是否被观看
	 * @return
	 */
	public String getcheckWatch() {return getFinalPath() + "/course/checkWatch";}
	/**
     * 获取所有老师
     * @return
     */
	public String getAll() {return getFinalPath() + "/webUser/getAll";}
	/**
	 * 获取课程考试题目
	 * @return
	 */
	public String getTestQuestions() {return getFinalPath() + "/courseExam/getTestQuestions";}
	/**
	 * 获取所有课程类别
	 * @return
	 */
	public String getAllSubject() {return getFinalPath() + "/course/getAllSubject";}
	/**
	 *添加课程
	 * @return
	 */
	public String addCourse() {return getFinalPath() + "/course/addCourse";}
	/**
	 *实名认证
	 * @return
	 */
	public String getrealName() {return getFinalPath() + "/authentication/realNameAuthentication";}
	/**
	 * 上传认证图片
	 * @return
	 */
	public String getreceiveImage() {return getFinalPath() + "/uploadImage/uploadAuthenticationImage";}
	/**
	 * 获取播放凭证
	 * @return
	 */
	public String getaLiYunVideoUrl() {return getFinalPath() + "/course/aLiYunVideoUrl";}
	/**
	 * 课程列表
	 * @return
	 */
	public String getAllCourse() {return getFinalPath() + "/course/getAllCourse";}
	/**
	 * 学习累计接口
	 * @return
	 */
	public String videoPeriod() {
		return getFinalPath() + "/period/videoPeriod";
	}

	public String courseIssue() {
		return getFinalPath() + "/util/courseIssue";
	}
	/**
	 * 上传人脸图片校验
	 * @return
	 */
	public String uploadFaceImg() {return getFinalPath() + "/period/uploadFaceImg";}
	/**
	 * 上传考试人脸图片校验
	 * @return
	 */
	public String uploadExamFaceImg() {return getFinalPath() + "/period/uploadExamFaceImg";}

	/*
	个人认证
	 */
	public String applySubjects() {
		return getFinalPath() + "/institution/apply/applySubjects";
	}
	public String releaseNew() {
		return getFinalPath() + "/service/comment/releaseNew";
	}
	public String subjectDetail() {
		return getFinalPath() + "/institution/apply/subjectDetail";
	}
	public String talentType() {
		return getFinalPath() + "/talent/talentType";
	}
	public String commentListNew() {
		return getFinalPath() + "/service/comment/commentListNew";
	}
	public String subjectSearch() {return getFinalPath() + "/institution/apply/subjectSearch";}
	public String praise() {
		return getFinalPath() + "/service/comment/praise";
	}
	public String sectionSearch() {return getFinalPath() + "/institution/apply/sectionSearch";}

	/*
	认证new
	 */
	public String getSmsCode() {
		return getFinalPath() + "/common/sms";
	}
	public String getSmsSend() {
		return getFinalPath() + "/common/requestCode";
	}
	public String getCheckResult() {return getFinalPath() + "/common/checkSms";}
	public String checkPhone() {
		return getFinalPath() + "/user/checkPhone";
	}
	//会员卡模板类型
	public String getModeList() {return getFinalPath() + "/searchCard/cardModelList";}
	public String getModeListNew() {return getFinalPath() + "/searchCard/cardModelListNew";}

	public String commentCard() {
		return getFinalPath() + "/service/comment/releaseNew";
	}
	public String commentPage() {
		return getFinalPath() + "/service/comment/commentPage";
	}

	public String studyAdd() {
		return getFinalPath() + "/study/addRecord";
	}
	public String studyTime() {
		return getFinalPath() + "/study/totalTime1";
	}
	public String studyList() {
		return getFinalPath() + "/study/studyList";
	}

	public String joinCost() {
		return getFinalPath() + "/vip/joinCost";
	}
	public String checkStudent() {
		return getFinalPath() + "/institution/student/check";
	}

	/**
	 * 用户登录
	 * @return
	 */
	public String userLogin() {
		return getFinalPath() + "/user/login";
	}

	/**
	 * 用户注销
	 * @return
	 */
	public String userLogoff() {
		return getFinalPath() + "/user/logoff";
	}

	/**
	 * 修改用户信息
	 * @return
	 */
	public String userUpdate() {
		return getFinalPath() + "/user/update";
	}

	/**
	 * 用户注册
	 * @return
	 */
	public String userRegister() {
		return getFinalPath() + "/user/register";
	}

	/*
	任务模块
	 */

	/** 领取任务 */
	public String taskReceive() {
		return getFinalPath() + "/task/receiveTask";
	}

	/** 完成任务 */
	public String taskOver() {
		return getFinalPath() + "/task/completeTask";
	}

	/** 任务列表 */
	public String taskList() {
		return getFinalPath() + "/task/taskList";
	}

	/**
	 * 任务详情，提现接口
	 *
	 * @return
	 */
	public String taskDetail(String userRsa) {
		// The argument is RSA-encrypted by SafeUtil and then URL-encoded, so query characters such
		// as "&" or "=" in the cipher text are percent-encoded. The int 0 concatenates as the text
		// "0", giving a query of the form key1=<encoded>&deviceType=0.
		return getFinalPath() + "/task/receiveTaskDetail?key1=" + SafeUtil.urlEncode(SafeUtil.rsaEncrypt(userRsa)) + "&deviceType=" + 0;
	}
	/** 个人任务、银行信息、提现明细 */
	public String taskPersonal() {
		// Same key1/deviceType shape as taskDetail, but key1 is the USER_ID value read from
		// preferences at call time, URL-encoded and not encrypted here.
		return getFinalPath() + "/task/receiveMyMoney?key1=" + SafeUtil.urlEncode(PreferenceUtil.getString(ConstantsUtil.USER_ID)) + "&deviceType=" + 0;
	}

	/*
	达人模块
	 */

	/**
	 * 查询参加人和浏览量
	 *
	 * @return
	 */
	public String talentLook() {
		// The filter is fixed: type=all plus a state value written literally, which is not
		// URL-encoded by this method.
		return getFinalPath() + "/talent/lookTalent?type=all&state=审核通过";
	}

	/**
	 * 专业达人列表
	 *
	 * @return
	 */
	public String talentList() {
		// uId comes from the stored USER_PHONE_RSA value, read on each call and URL-encoded;
		// type=my is fixed.
		return getFinalPath() + "/talent/talentList?uId=" + SafeUtil.urlEncode(PreferenceUtil.getString(ConstantsUtil.USER_PHONE_RSA)) + "&deviceType=" + 0 + "&type=my";
	}

    /**
     * 我报名的达人，或者我投票的达人
     *
     * @return
     */
    public String talentDetail() {
        return getFinalPath() + "/talent/talentInfo";
    }

    /**
     * 报名达人
     *
     * @return
     */
    public String talentEnter() {
        return getFinalPath() + "/talent/enterTalent";
    }

    /**
     * 杂项接口
     */

    /**
     * 检查更新
     *
     * @return
     */
    public String checkUpdate() {
        return getFinalPath() + "/app/appInfo";
    }

    /**
     * 获取城市列表
     *
     * @return
     */
    public String getCities() {
        return getFinalPath() + "/common/areaList";
    }

    /**
     * 获取分享内容
     *
     * @return
     */
    public String shareApp() {
        return getFinalPath() + "/common/share";
    }

    /**
     * 后台获取使用优惠券
     *
     * @return
     */
    public String userCoupon() {
        return getFinalPath() + "/userCoupon/useCoupon";
    }

    /**
     * 获取所有优惠券
     *
     * @return
     */
    public String couponList() {
        return getFinalPath() + "/userCoupon/unUsedList";
    }

    /**
     * 上传刷题记录
     *
     * @return
     */
    public String appRecords() {
        return getFinalPath() + "/testRecord/appRecords";
    }

    /**
     * 砍价规则页面
     *
     * @return
     */
    public String bargainRule() {
        // Returns a JSP page under the wx root rather than a data endpoint.
        return getWxPath() + "/view/appBargainRule.jsp";
    }

    /**
     * 查询个人余额
     *
     * @return
     */
    public String myBalance() {
        return getWxPath() + "/oauth/personBalance";
    }

    /**
     * 微信授权
     *
     * @param code
     * @return
     */
    public String bargainAuth(String code) {
        // The code argument goes through SafeUtil.encryptData, not the rsaEncrypt used by
        // taskDetail, before URL-encoding. The key parameter is the stored USER_ID, also
        // URL-encoded.
        return getWxPath() + "/oauth/bargainOauth?code=" + SafeUtil.urlEncode(SafeUtil.encryptData(code)) + "&key=" + SafeUtil.urlEncode(PreferenceUtil.getString(ConstantsUtil.USER_ID));
    }

    /**
     * 获取砍价详情
     *
     * @return
     */
    public String bargainDetail() {
        return getWxPath() + "/oauth/bargainDetail";
    }

    /**
     * 绑定微信
     *
     * @return
     */
    public String linkPhone() {
        return getWxPath() + "/oauth/wxPhoneRegister";
    }

    /**
     * 微信登录检查手机号
     *
     * @return
     */
    public String wxCheckPhone() {
        return getWxPath() + "/msg/checkRegister";
    }

    /*
    刷题模块
     */

    /**
     * 获取试题列表
     *
     * @return
     */
    public String doList() {
        return getWxPath() + "/function/libraryList";
    }

    /**
     * 获取试题视频解析
     *
     * @return
     */
    public String doVideo() {
        return getWxPath() + "/function/testDoVideo";
    }

    /**
     * 推荐记录
     *
     * @return
     */
    public String shareRecord() {
        // Same key1/deviceType pattern as taskPersonal, but key1 holds the stored USER_PHONE_RSA
        // value and the URL sits under the wx root.
        return getWxPath() + "/oauth/popularize?key1=" + SafeUtil.urlEncode(PreferenceUtil.getString(ConstantsUtil.USER_PHONE_RSA)) + "&deviceType=" + 0;
    }

    /*
    名师模块
     */

    /**
     * 老师报名申请
     *
     * @return
     */
    public String teacherApply() {
        return getWxPath() + "/institution/apply/teacherNewForm";
    }

    /**
     * 个人资格审核记录
     *
     * @return
     */
    public String studentList() {
        return getWxPath() + "/institution/apply/tsByState";
    }

    /**
     * 获取招生老师列表
     *
     * @return
     */
    public String teacherList() {
        return getWxPath() + "/institution/apply/teacherList";
    }

    /**
     * 老师资料修改
     *
     * @return
     */
    public String teacherUpdate() {
        return getWxPath() + "/institution/apply/updateInfo";
    }


    /**
     * 获取招生老师数量
     *
     * @return
     */
    public String teacherTotal() {
        return getWxPath() + "/institution/apply/teacherTotal";
    }

    /**
     * 取消招生老师身份
     *
     * @return
     */
    public String teacherCancel() {
        return getWxPath() + "/institution/apply/teacherCancle";
    }

    /**
     * 获取刷题排行榜
     *
     * @return
     */
    public String testRank() {
        // From here through orderProgress every path hangs off getBasePath instead of
        // getFinalPath.
        return getBasePath() + "/testDb/test/rank";
    }

    /**
     * 刷题个人记录
     *
     * @return
     */
    public String testPersonal() {
        return getBasePath() + "/testDb/person/record/list";
    }

    /**
     * 积分明细
     *
     * @return
     */
    public String integralRecord() {
        return getBasePath() + "/integral/integral/deposit/record";
    }

    /**
     * 积分保证金
     *
     * @return
     */
    public String integralDeposit() {
        return getBasePath() + "/integral/integral/commit/deposit";
    }

    /**
     * 上传base64图片
     *
     * @return
     */
    public String appUpload() {
        return getBasePath() + "/file/upload";
    }

    /**
     * 意见建议
     *
     * @return
     */
    public String appSuggest() {
        return getBasePath() + "/suggest/commit";
    }

    /**
     * app消息列表
     *
     * @return
     */
    public String appMessage() {
        return getBasePath() + "/app/message/list";
    }

    /**
     * 请求广告
     *
     * @return
     */
    public String appSplash() {
        return getBasePath() + "/banner/ads";
    }

    /**
     * 下拉最新试库
     *
     * @return
     */
    public String testDown() {
        return getBasePath() + "/tLDB/downLibrary";
    }

    /**
     * 获取科目列表
     *
     * @return
     */
    public String subjectList() {
        return getBasePath() + "/subject/newSubjectList";
    }

    /**
     * 提现记录
     *
     * @return
     */
    public String packetRecord() {
        return getBasePath() + "/task/redPacketRecord";
    }

    /**
     * 会员卡列表
     *
     * @return
     */
    public String cardList() {
        return getBasePath() + "/qs/library/card/list";
    }

    /**
     * 微信支付订单查询
     *
     * @return
     */
    public String wxOrderInfo() {
        return getBasePath() + "/wx/pay/order/info";
    }

    /**
     * 微信支付取消
     *
     * @return
     */
    public String payCancel() {
        return getBasePath() + "/wx/pay/cancel";
    }

    /**
     * 用户余额
     *
     * @return
     */
    public String userBalance() {
        return getBasePath() + "/user/account/balance";
    }

    /**
     * 地区列表
     *
     * @return
     */
    public String areaList() {
        return getBasePath() + "/china/area/list";
    }

    /**
     * 支付宝支付信息
     *
     * @return
     */
    public String aliPay() {
        return getBasePath() + "/alipay/info";
    }

    /**
     * 评论列表
     *
     * @return
     */
    public String commentList() {
        return getBasePath() + "/comment/commentList";
    }

    /**
     * 评论提交
     *
     * @return
     */
    public String commentSubmit() {
        return getBasePath() + "/comment/releaseComment";
    }

    /**
     * 评论回复
     *
     * @return
     */
    public String commentReply() {
        return getBasePath() + "/comment/releaseReply";
    }

    /**
     * 机构信息
     *
     * @return
     */
    public String institutionInfo() {
        return getBasePath() + "/institution/baseInfo";
    }

    /**
     * 权限查询
     *
     * @return
     */
    public String testSearch() {
        return getBasePath() + "/qs/use";
    }

    /**
     * 验证码创建订单
     *
     * @return
     */
    public String orderCreate() {
        return getBasePath() + "/mixOrder/create";
    }

    /**
     * 非验证码产品订单
     *
     * @return
     */
    public String goodsOrder() {
        return getBasePath() + "/mixOrder/goodsOrderList";
    }

    /**
     * 订单详情
     *
     * @return
     */
    public String orderDo() {
        return getBasePath() + "/mixOrder/orderInfo";
    }

    /**
     * 个人订单
     *
     * @return
     */
    public String orderPersonal() {
        return getBasePath() + "/mixOrder/personList";
    }

    /**
     * 订单条
     *
     * @return
     */
    public String orderProgress() {
        return getBasePath() + "/mixOrder/progress";
    }

    /*
    社区接口
     */

    public String newsList() {
        // Community endpoints use the separate kzbdUrl root.
        return kzbdUrl() + "/community/list";
    }

    public String newsDetail(int id) {
        // The int is appended as decimal text; for example, id 42 gives a path ending
        // "/community/issue?id=42", and a negative id keeps its "-" sign.
        return kzbdUrl() + "/community/issue?id=" + id;
    }

    // 底部弹出咨询老师电话列表，只显示 data1 为 "1" 的条目
    public static void PhoneDialog(Context context) {
        // An empty shared list and a list with no matching entries both end in the same toast, and
        // no dialog is shown in either case.
        if (phones.size()==0){
            ToastUtil.show("暂无咨询老师");
            return;
        }
        // The matches are copied into a local list, and the adapter below reads only that copy.
        // Later changes to the static phones list therefore do not alter a dialog that is already
        // open.
        List<PhoneBean.DataDTO> tmp = new ArrayList<>();
        for (PhoneBean.DataDTO data : phones) {
            // Calling equals on the constant means an entry whose data1 is null is skipped instead
            // of throwing.
            if ("1".equals(data.getData1())) {
                tmp.add(data);
            }
        }
        // Reached when phones is non-empty but no entry passed the filter.
        if (tmp.isEmpty()){
            ToastUtil.show("暂无咨询老师");
            return;
        }
        // The dialog is anchored to the bottom with the background dimmed to half and
        // slide-in/slide-out animators. The list is filled in bindData once the layer's content
        // view exists.
        AnyLayer.dialog(context)
                .contentView(R.layout.dialog_phone_view)
                .backgroundDimAmount(0.5f)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        // The layout dialog_phone_view must contain a RecyclerView with the id
                        // listView, or this lookup fails.
                        RecyclerView listView = layer.getView(R.id.listView);
                        listView.setLayoutManager(new LinearLayoutManager(context));
                        listView.setAdapter(new RecyclerView.Adapter<VH>() {
                            @NonNull
                            @Override
                            public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                // The row is inflated against the parent with attachToRoot false,
                                // so it gets the parent's layout params while the RecyclerView
                                // attaches it itself.
                                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_item, parent, false);
                                VH vh = new VH(inflate);
                                return vh;
                            }

                            @Override
                            public void onBindViewHolder(@NonNull VH holder, int position) {
                                TextView phone = holder.itemView.findViewById(R.id.phone);
                                // Each row shows the entry's key; its value is what gets dialled
                                // on tap.
                                phone.setText(tmp.get(position).getKey());
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping dials the entry's value through IntentUtil and
                                        // then closes the dialog.
                                        IntentUtil.getInstance().CallPhone(context, tmp.get(position).getValue());
                                        layer.dismiss();
                                    }
                                });
                                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        // Returning true marks the long press as handled, so no
                                        // further long-click processing runs for the row.
                                        return true;
                                    }
                                });
                            }

                            @Override
                            public int getItemCount() {
                                // The count comes from the filtered copy, matching the positions
                                // used in onBindViewHolder.
                                return tmp.size();
                            }
                        });
                    }
                }).show();
    }

    /**
     * Bare holder that keeps no view references; onBindViewHolder looks the phone TextView up by
     * id on each bind.
     */
    public static class VH extends RecyclerView.ViewHolder{

        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * A further group on the getFinalPath root, each method returning its fixed path with no
     * query.
     */
    public String applyCommentLike() {
        return getFinalPath() + "/applyComment/applyCommentLike";
    }

    public String teamAppDetails() {
        return getFinalPath() + "/teamApply/app/teamAppDetails";
    }
    public String consultingTelephone() {
        return getFinalPath() + "/constant/consultingTelephone";
    }

    public String commentReplyNew() {
        return getFinalPath() + "/applyComment/commentReply";
    }

    public String commentList1() {
        return getFinalPath() + "/applyComment/commentList";
    }
    public String teamAmount() {
        return getFinalPath() + "/teamApply/app/teamAmount";
    }

    public String applyTeamList() {
        return getFinalPath() + "/teamApply/app/applyTeamList";
    }
    public String cityGetSubject() {
        return getFinalPath() + "/teamApply/app/cityGetSubject";
    }
    public String getSubject() {
        return getFinalPath() + "/teamApply/app/getSubject";
    }
    public String educationalEnhancementList() {
        return getFinalPath() + "/education/app/educationalEnhancementList";
    }
    public String commentRelease() {
        return getFinalPath() + "/education/app/commentRelease";
    }
    public String educationalDetails() {
        return getFinalPath() + "/education/app/educationalDetails";
    }
    public String educationSignUp() {
        return getFinalPath() + "/education/app/educationSignUp";
    }
    public String educationSubmitOrders() {
        return getFinalPath() + "/education/app/educationSubmitOrders";
    }
    public String applyShow() {
        return getFinalPath() + "/constant/applyShow";
    }
}
