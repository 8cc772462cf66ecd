/*
 * Collects backend request URLs as string constants. Each points at the same host and selects the
 * server operation through the service query parameter, written as Module.Method. Callers hand a
 * constant to the HTTP layer as the request URL, so the text after service=, not the Java field
 * name, decides what the server runs. Because every field is a public static final String literal,
 * javac inlines its value into calling classes, so changing one means recompiling those callers
 * too.
 */
package com.mirorix.http;

public class API {
	/**
	 * The scheme differs from constant to constant, so copy a value whole rather than building it
	 * from a shared prefix.
	 */
	public static final String NETWORK_LOGIN = "https://service.example/?service=User.Login";  //  登陆
	public static final String NETWORK_REGIS = "https://service.example/?service=User.Regis";  //  注册
	public static final String NETWORK_RESET_PASSWORD = "https://service.example/?service=User.ResetPassword"; // 重设密码
	public static final String NETWORK_SMS_CODE = "http://service.example/?service=User.Smscode"; // 获取短信验证码
	public static final String NETWORK_UPTOKEN = "http://service.example/?service=User.UpToken"; // 获取上传token
	/**
	 * The service name keeps its underscore and mixed case exactly as written; nothing in this
	 * class normalizes the string.
	 */
	public static final String NETWORK_USER_UPDATE_JIGUANG = "https://service.example/?service=User.Jiguang_update"; // 更新极光推送数据
	public static final String NETWORK_FIND = "https://service.example/?service=User.Find";  //  找回密码
	public static final String NETWORK_OAUTH_LOGIN = "https://service.example/?service=User.Oauthlogin";  //  第三方授权登录
	public static final String NETWORK_GET_USER = "http://service.example/?service=User.GetUser";  //  获取用户信息
	public static final String NETWORK_EDIT_USER = "http://service.example/?service=User.EditUser";  //  修改用户信息
	/**
	 * Exam upload goes through the User module, not the Exam module that the other exam calls use.
	 */
	public static final String NETWORK_USER_UPLOAD_EXAM = "http://service.example/?service=User.UpExam";  //  上传试卷
	
	public static final String NETWORK_GET_PROVINCE = "http://service.example/?service=User.GetProvince";  //  获取省
	public static final String NETWORK_GET_SCHOOL = "http://service.example/?service=User.GetSchool";  //  获取学校
	public static final String NETWORK_GET_EDUCATION = "http://service.example/?service=User.GetEducation";  //  获取学历
	public static final String NETWORK_GET_MAJOR = "http://service.example/?service=User.GetMajor";  //  获取主修专业
	
	
	/**
	 * Certificate categories come from the User module, while the related cert content and exam
	 * calls below use Home and Exam.
	 */
	public static final String NETWORK_GET_ALL_CERT = "http://service.example/?service=User.GetAllCert";  //  获取所有证书分类
	/**
	 * Served by the Video module even though it feeds the home page.
	 */
	public static final String NETWORK_GET_SHOW = "http://service.example/?service=Video.GetShow";    //首页轮播图
	public static final String NETWORK_HOME = "http://service.example/?service=Home.Home";    //首页信息
	public static final String NETWORK_GET_VERSION = "http://service.example/?service=Home.GetVersion";    //获取版本信息
	public static final String NETWORK_GET_ALL_NEWS = "http://service.example/?service=Home.GetAllNews";   //获取新闻分类
	public static final String NETWORK_GET_NEWS = "http://service.example/?service=Home.GetNews";   //获取新闻
	public static final String NETWORK_GET_ALL_MESSAGE = "http://service.example/?service=Home.GetAllMessage";   //获取通知
	public static final String NETWORK_GET_MESSAGE = "http://service.example/?service=Home.GetMessage";   //获取通知详情
	/**
	 * This service name and the next differ only by a trailing s, as do the field names, which
	 * keep the MARJOR spelling of the service.
	 */
	public static final String NETWORK_HOT_MARJOR = "http://service.example/?service=Home.Hotmarjor";   //获取热门专业
	public static final String NETWORK_HOT_MARJORS = "http://service.example/?service=Home.Hotmarjors";   //获取热门统考分类
	
	public static final String NETWORK_GET_CERT_HOT_CONTENT = "http://service.example/?service=Home.GetCertHotContent";   //获取统一考试分类内容
	/**
	 * Three variants of fetching unified-exam questions follow, told apart only by service name:
	 * GetCertExam, getCertExamNew and GetCertExamS.
	 */
	public static final String NETWORK_GET_CERT_EXAM = "http://service.example/?service=Exam.GetCertExam";   //统一考试获取试题
	public static final String NETWORK_GET_CERT_EXAM_NEW = "http://service.example/?service=Exam.getCertExamNew";   //统一考试获取试题new
	public static final String NETWORK_GET_CERT_EXAMS = "http://service.example/?service=Exam.GetCertExamS";   //统一考试获取试题新
	/**
	 * Submission pairs with GetCertExamS above and shares its trailing S.
	 */
	public static final String NETWORK_PUT_CERT_EXAMS = "http://service.example/?service=Exam.PutCertExamS";   //统一考试提交试题新
	public static final String NETWORK_GET_MY_CERT_NEW = "http://service.example/?service=Home.getMyCertNew";   //统一考试成绩分类
	public static final String NETWORK_GET_MY_CERT_SUBJECT = "http://service.example/?service=Home.getMyCertSubject";   //分类下的统一考试成绩
	public static final String NETWORK_GET_MY_CERT = "http://service.example/?service=Home.getMyCert";   //统一考试成绩
	/**
	 * A trailing 1 on a field name marks a User-module counterpart, and the same holds for the
	 * three 1-suffixed study and cert fields below.
	 */
	public static final String NETWORK_GET_MY_CERT_EXAMS1 = "http://service.example/?service=User.GetMyCertExamS";   //统一考试试卷


	public static final String NETWORK_GET_MY_STUDY = "http://service.example/?service=Home.GetMystudy";   //获取专业分类
	public static final String NETWORK_GET_MY_STUDY_HOT_CONTENT = "http://service.example/?service=Home.GetMystudyHotContent";   //获取专业分类对应的专业
	public static final String NETWORK_GET_MY_STUDY_SUBJECT = "http://service.example/?service=Home.getMystudySubject";   //获取专业对应的考试科目
	/**
	 * The Exam and User modules spell this method differently (GetMystudyExam versus
	 * GetMyStudyExam), so each field must keep its own casing.
	 */
	public static final String NETWORK_GET_MY_STUDY_EXAM = "http://service.example/?service=Exam.GetMystudyExam";   //获取考试内容
	public static final String NETWORK_GET_MY_STUDY_EXAM1 = "http://service.example/?service=User.GetMyStudyExam";   //获取考试内容
	public static final String NETWORK_GET_MY_STUDY_EXAMS = "http://service.example/?service=Exam.GetMystudyExamS";   //获取考试内容新
	public static final String NETWORK_GET_MY_STUDY_EXAMS1 = "http://service.example/?service=User.GetMyStudyExamS";   //获取考试内容新
	public static final String NETWORK_PUT_MY_STUDY_EXAMS = "http://service.example/?service=Exam.PutMystudyExamS";   //提交试卷
	public static final String NETWORK_GET_MY_CERT_EXAM1 = "http://service.example/?service=User.GetMyCertExam";   //获取考试内容
	/**
	 * This is the only constant addressed to the Study module.
	 */
	public static final String NETWORK_PUT_STUDY_HISTORY = "http://service.example/?service=Study.PutStudyHistory";   //上传在线播放视频学习记录

	/**
	 * Points conversion and ordering live in the Order module, except GetMybuy below, which is a
	 * User call.
	 */
	public static final String NETWORK_GET_TIME_SCORE = "http://service.example/?service=Order.GetTimeScore";   //获取时间积分比列
	
	public static final String NETWORK_PUT_ORDER = "http://service.example/?service=Order.PutOrder";   //提交订单
	public static final String NETWORK_CONFIRMORDER = "http://service.example/?service=Order.ConfirmOrder";   //确认订单
	public static final String NETWORK_GET_MY_BUY = "http://service.example/?service=User.GetMybuy";   //我购买的课程
	public static final String NETWORK_TIME_TO_SCORE = "http://service.example/?service=Order.TimeToScore";   //点播时间换成积分存入数据库
	
	public static final String NETWORK_SUBS = "http://service.example/?service=Video.AndroidSubs";   // 分类
	/**
	 * Both list endpoints use https, unlike the other Video calls.
	 */
	public static final String NETWORK_GET_VIDEO_LIST = "https://service.example/?service=Video.GetList";    //视频列表
	public static final String NETWORK_GET_VIDEO_LIST_NEW = "https://service.example/?service=Video.GetListNew";    //视频列表 -- 新接口
	public static final String NETWORK_GET_VIDEO = "http://service.example/?service=Video.GetVideo";    //单个视频详情
	
	/**
	 * Feedback is a User call, while the licence and AI calls below belong to Home.
	 */
	public static final String NETWORK_PUT_FEED_BACK = "http://service.example/?service=User.PutFeedback";   //意见反馈
	public static final String NETWORK_GET_TECHER_LICENCE = "http://service.example/?service=Home.GetTecherLicence";   //获取证书
	public static final String NETWORK_GET_AI = "http://service.example/?service=Home.GetAi";   //获取ai助理
	public static final String NETWORK_PUT_AI = "http://service.example/?service=Home.putAi";   //添加ai助理
	
	/**
	 * The three service names differ only by the suffix S, SY or SYS, and the continuing-education
	 * set below follows the same pattern under Mystudy.
	 */
	public static final String NETWORK_GET_MY_CERT_YEARS = "http://service.example/?service=Home.GetMycertYearS";   //统一考试试卷（历年课程）
	public static final String NETWORK_GET_MY_CERT_YEARSY = "http://service.example/?service=Home.GetMycertYearSY";   //统一考试试卷（历年课程）详情年份
	public static final String NETWORK_GET_MY_CERT_YEARSYS = "http://service.example/?service=Home.GetMycertYearSYS";   //统一考试试卷（历年课程）详情年月份
	
	public static final String NETWORK_GET_MY_STUDY_YEARS = "http://service.example/?service=Home.GetMystudyYearS";   //继续教育试卷（历年课程）
	public static final String NETWORK_GET_MY_STUDY_YEARSY = "http://service.example/?service=Home.GetMystudyYearSY";   //继续教育试卷（历年课程）详情年份
	public static final String NETWORK_GET_MY_STUDY_YEARSYS = "http://service.example/?service=Home.GetMystudyYearSYS";   //继续教育试卷（历年课程）详情年月份
	
	
}
